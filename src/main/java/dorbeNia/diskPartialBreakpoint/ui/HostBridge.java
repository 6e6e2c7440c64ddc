package dorbeNia.diskPartialBreakpoint.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The host activity's content layout: the engine's views (edit boxes, video) are added to it.
 */
public class HostBridge extends FrameLayout {

    public HostBridge(Context context) {
        super(context);
    }

    /** Lets the layout take focus in touch mode while a soft keyboard is up, and gives it back after. */
    public void setFocusableInTouch(boolean focusable) {
        setFocusable(focusable);
        setFocusableInTouchMode(focusable);
    }
}
