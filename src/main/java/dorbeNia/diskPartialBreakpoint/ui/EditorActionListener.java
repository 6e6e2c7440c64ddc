package dorbeNia.diskPartialBreakpoint.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The input bar's action key: the engine hears the action's name and the bar closes. */
class EditorActionListener implements TextView.OnEditorActionListener {
    final InputEditText editText;

    EditorActionListener(InputEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_NULL) return false;
        InputController controller = editText.controller;
        controller.report(controller.result == null ? "" : controller.result);
        controller.hide();
        return true;
    }
}
