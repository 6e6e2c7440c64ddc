package dorbeNia.diskPartialBreakpoint.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/** Follows the soft keyboard: when the window's visible bottom moves, the input bar moves to sit on it. */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InputEditText editText;
    private int lastTop = -1;

    LayoutListener(InputEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        editText.getWindowVisibleDisplayFrame(visible);
        if (visible.bottom > 0 && visible.bottom != lastTop) {
            lastTop = visible.bottom;
            editText.setKeyboardTop(visible.bottom);
        }
    }
}
