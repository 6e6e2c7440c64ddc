/*
 * Hides the keyboard for the owning task's field when Enter is pressed on a field whose input type
 * lacks the multi-line flag.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    final EditField editField;

    final AddInputFieldTask task;

    EnterKeyListener(AddInputFieldTask task, EditField editField) {
        this.task = task;
        this.editField = editField;
    }

    // Enter on a single-line field finishes editing
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent e) {
        // Only ACTION_DOWN counts, so one press does not fire twice. Multi-line fields fall
        // through, so Enter still inserts a newline there.
        if ((e.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER) && ((editField.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
            raisePopDatagram.hideKeyboard(task.id);
            // Returning true consumes the key, so a single-line field receives no Enter character.
            return true;
        }
        return false;
    }
}
