/*
 * Handles IME actions for one EditField. NEXT sets lastAction to 1 and consumes the action. DONE,
 * SEARCH, GO and SEND set lastAction to 3 but return false. Both branches hide the keyboard for
 * the owning task's id, and any other action is left untouched.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener2 implements TextView.OnEditorActionListener {
    final EditField editField;

    final AddInputFieldTask task;

    EditorActionListener2(AddInputFieldTask task, EditField editField) {
        this.task = task;
        this.editField = editField;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            editField.lastAction = 1;
            raisePopDatagram.hideKeyboard(task.id);
            // Returning true consumes NEXT, so focus does not move to the next field.
            return true;
        } else if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                (actionId == EditorInfo.IME_ACTION_GO) ||
                (actionId == EditorInfo.IME_ACTION_SEND)) {
            editField.lastAction = 3;
            raisePopDatagram.hideKeyboard(task.id);
            // Returning false lets TextView's default editor-action handling run as well.
            return false;
        }
        return false;
    }
}
