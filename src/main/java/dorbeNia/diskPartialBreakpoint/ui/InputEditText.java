/*
 * Provides an EditText that handles on-screen text entry for an InputController. show sets the
 * length limit, text, cursor, IME action and input type, then makes the view visible, focuses it
 * and attaches the editor-action and text-change listeners; hideInput hides the controller's
 * container and detaches those listeners again. setKeyboardTop positions the controller's
 * container just above the keyboard. onDraw paints a coloured underline inside the bottom padding,
 * and the keyboard always talks to the view through one KeyHandlingInputConnection wrapper.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class InputEditText extends EditText {
    private HostActivity host;
    InputController controller;
    /**
     * Used as the log tag when an IME option or input type is not recognized.
     */
    private final String tag = InputEditText.class.getSimpleName();
    /**
     * Set by show and read by applyInputType to choose between single-line and multi-line text.
     */
    boolean multiline = false;
    /**
     * Created once so that the same instance can be added in attachListeners and removed in
     * detachListeners; a different instance could not be removed.
     */
    private TextWatcher textWatcher = null;

    private int highlightColor = Color.parseColor(StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) 103));
    private float strokeWidth = 2;
    private Paint paint;
    boolean pendingFocus = false;

    /**
     * Stores the last keyboard top, in pixels, that was passed to setKeyboardTop.
     */
    private int keyboardTop = 0;
    int screenHeight;
    /**
     * One wrapper is reused across every onCreateInputConnection call; only its target changes.
     */
    private KeyHandlingInputConnection inputConnection = new KeyHandlingInputConnection(this, null, true);

    public InputEditText(HostActivity host, InputController controller) {
        super(host);
        this.host = host;
        this.controller = controller;

        // Removing the default background leaves the underline drawn in onDraw as the field's only
        // decoration.
        setBackground(null);

        setTextColor(Color.BLACK);
        screenHeight = ((WindowManager) host.getSystemService(StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) 103))).getDefaultDisplay().getHeight();

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(highlightColor);

        // The watcher is built here but only attached in show, so text set before then triggers no
        // callbacks.
        textWatcher = new TextWatcherImpl(this);

        // The layout listener is attached once for the view's lifetime, unlike the editor and text
        // listeners, which come and go with show and hideInput.
        attachLayoutListener();
    }

    /**
     * Checks the option against fixed strings from top to bottom, and the first match chooses the
     * IME action. Every action is combined with NO_EXTRACT_UI, so the keyboard does not replace
     * the view with a full-screen editor. controller.prepare runs first, and setResult then
     * receives the matched string, or null.
     */
    private void applyImeOption(String imeOption) {
        controller.prepare();
        String result;

        if (imeOption.contentEquals(StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) 103))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            result = StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) 103);
        } else if (imeOption.contentEquals(StringDecoder.decodeInfix(new byte[]{}, (byte) 103, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            result = StringDecoder.decodeInfix(new byte[]{}, (byte) 103, new byte[]{});
        } else if (imeOption.contentEquals(StringDecoder.decodePrefix((byte) 103, new byte[]{}, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
            result = StringDecoder.decodePrefix((byte) 103, new byte[]{}, new byte[]{});
        } else if (imeOption.contentEquals(StringDecoder.decodePrefix((byte) 103, new byte[]{}, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_GO);
            result = StringDecoder.decodePrefix((byte) 103, new byte[]{}, new byte[]{});
        } else if (imeOption.contentEquals(StringDecoder.decodePrefix((byte) 103, new byte[]{}, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
            result = StringDecoder.decodePrefix((byte) 103, new byte[]{}, new byte[]{});
        } else {
            // For an unrecognized option the IME options are left unchanged and the controller
            // receives a null result.
            Logger.warn(tag, StringDecoder.decodePrefix((byte) 103, new byte[]{}, new byte[]{}) + imeOption);
            result = null;
        }
        controller.setResult(result);
    }

    /**
     * Maps the type string to Android input-type flags, and only the plain-text branch takes
     * multiline into account. An unrecognized type is logged and the current input type is kept.
     */
    private void applyInputType(String inputType, boolean multiline) {
        if (inputType.contentEquals(StringDecoder.decodeInfix(new byte[]{}, (byte) 103, new byte[]{}))) {
            if (multiline) {
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else {
                setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if (inputType.contentEquals(StringDecoder.decodeInfix(new byte[]{}, (byte) 103, new byte[]{}))) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (inputType.contentEquals(StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) 103))) {
            // Numeric input accepts both a sign and a decimal point.
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (inputType.contentEquals(StringDecoder.decodeSuffix(new byte[]{}, new byte[]{}, (byte) 103))) {
            setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType.contentEquals(StringDecoder.decodeInfix(new byte[]{}, (byte) 103, new byte[]{}))) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            Logger.warn(tag, StringDecoder.decodeInfix(new byte[]{}, (byte) 103, new byte[]{}) + inputType);
        }
    }

    // Places the input container just above the given keyboard top
    final void setKeyboardTop(int top) {
        keyboardTop = top;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) controller.getContainer().getLayoutParams();
        // The margin puts the container's top one field height above the keyboard: for a keyboard
        // top of 1200 and a field 100 pixels tall, topMargin becomes 1100.
        params.topMargin = keyboardTop - getHeight();

        // The params must be set again for the new margin to take effect, and requestLayout then
        // triggers a new layout pass.
        controller.getContainer().setLayoutParams(params);
        requestLayout();
    }

    private void attachListeners() {
        setOnEditorActionListener(new EditorActionListener(this));
        addTextChangedListener(textWatcher);
    }

    private void attachLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    private void detachListeners() {
        setOnEditorActionListener(null);
        removeTextChangedListener(textWatcher);
    }

    /**
     * Removes the last character and moves the cursor to the end, and does nothing on empty text.
     * For example, "abc" becomes "ab" with the selection at 2, and a single character becomes "".
     */
    public void deleteLastChar() {
        String currentText = getText().toString();
        if (currentText.length() > 0) {
            String newText = "";
            if (currentText.length() > 1) {
                // length() is the view's own text length, which equals currentText.length() at
                // this point.
                newText = currentText.substring(0, length() - 1);
            }
            setText(newText);
            setSelection(newText.length());
        }
    }

    /**
     * Hides the controller's whole container, not only this view, and detaches the editor and text
     * listeners so they get no events while hidden.
     */
    public void hideInput() {
        controller.getContainer().setVisibility(INVISIBLE);
        detachListeners();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The framework's connection is made fresh on each call and set as the wrapper's target,
        // so the wrapper always forwards to the newest connection.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The underline's y is the height, minus half the padding (integer division), minus the
        // stroke width: with height 120, padding 20 and stroke 2 it sits at 108. Adding getScrollX
        // keeps the line under the visible area when the text scrolls sideways.
        int bottomPadding = getPaddingBottom();
        // Underline drawn inside the bottom padding
        canvas.drawLine(getScrollX(), getHeight() - bottomPadding / 2 - strokeWidth,
                getScrollX() + getWidth(), getHeight() - bottomPadding / 2 - strokeWidth,
                paint);
        // The parent draws after the line, so the text appears on top of it.
        super.onDraw(canvas);
    }

    public void show(String text, int maxLength, boolean multiline, boolean showCursor, String imeOption, String inputType) {
        this.multiline = multiline;
        // This replaces any earlier filters and is set before setText, so the incoming text is cut
        // to maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setText(text);

        // If the filter shortened the text, the cursor goes to the shorter length. For example,
        // "hello" with maxLength 3 leaves "hel" and selection 3, not an out-of-range 5.
        if (getText().length() >= text.length()) {
            setSelection(text.length());
        } else {
            setSelection(getText().length());
        }

        // The listeners are attached last, so the setText and setup calls above trigger neither
        // the text watcher nor the editor listener.
        applyImeOption(imeOption);
        applyInputType(inputType, this.multiline);
        setVisibility(VISIBLE);
        requestFocus();

        attachListeners();
    }
}
