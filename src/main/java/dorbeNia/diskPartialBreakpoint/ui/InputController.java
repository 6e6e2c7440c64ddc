package dorbeNia.diskPartialBreakpoint.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The keyboard input bar that the engine opens for single-field input: a strip holding an InputEditText,
 * laid over the host's layout and kept just above the soft keyboard. The engine calls the public statics;
 * the text after each change and the IME action name when the action key is pressed go back to the engine
 * through handleStatus, on the game thread.
 */
public class InputController {
    static InputController instance;

    final HostActivity host;
    private RelativeLayout root;
    private FrameLayout container;
    InputEditText editText;
    /** Name of the IME action that the action key reports; null when the engine named none known. */
    String result;

    InputController(HostActivity host) {
        this.host = host;
    }

    static native void handleStatus(String status);

    /** Opens the bar with the given text (UI thread). */
    public static void showInput(final String text, final int maxLength, final boolean multiline,
                                 final boolean showCursor, final String imeOption, final String inputType) {
        final HostActivity host = (HostActivity) HostActivity.getInstance();
        host.runOnUiThread(() -> {
            if (instance == null || instance.host != host) instance = new InputController(host);
            instance.show(text, maxLength, multiline, showCursor, imeOption, inputType);
        });
    }

    /** Closes the bar and its keyboard (UI thread). */
    public static void closeInput() {
        final HostActivity host = (HostActivity) HostActivity.getInstance();
        host.runOnUiThread(() -> {
            if (instance != null) instance.hide();
        });
    }

    void show(String text, int maxLength, boolean multiline, boolean showCursor, String imeOption, String inputType) {
        if (editText == null) build();
        container.setVisibility(View.VISIBLE);
        editText.show(text, maxLength, multiline, showCursor, imeOption, inputType);
        ((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    void hide() {
        if (editText == null) return;
        ((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.hideInput();
    }

    private void build() {
        InputEditText field = new InputEditText(host, this);
        root = new RelativeLayout(host);
        container = new FrameLayout(host);
        container.setBackgroundColor(Color.WHITE);
        container.addView(field, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        host.getContentView().addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        editText = field;
    }

    /** Starts a new request: no action name until the engine's IME option is known. */
    void prepare() {
        result = null;
    }

    void setResult(String name) {
        result = name;
    }

    View getContainer() {
        return container;
    }

    /** Sends a status (text or action name) to the engine on the game thread. */
    void report(String status) {
        PlatformBridge.postRunnable(new StatusRunnable(this, status));
    }
}
