/*
 * Wraps an input connection for an InputEditText and intercepts key events sent by the input
 * method. A delete press goes to the edit text's own deleteLastChar. A digit press replaces the
 * current selection with that digit. Other events and all committed text pass through to the
 * wrapped connection unchanged.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyHandlingInputConnection extends InputConnectionWrapper {
    final InputEditText editText;

    public KeyHandlingInputConnection(InputEditText editText, InputConnection connection, boolean mutable) {
        super(connection, mutable);
        this.editText = editText;
    }

    @Override
    public boolean commitText(final CharSequence text, final int newCursorPosition) {
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is intercepted; the matching ACTION_UP falls through to the wrapped
        // connection.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            editText.deleteLastChar();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() >= KeyEvent.KEYCODE_0
                && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
            try {
                int pos = editText.getSelectionStart();
                // Rebuilds the text from the part before the selection start, the digit (key code
                // minus KEYCODE_0, so KEYCODE_7 gives 7) and the part after the selection end.
                editText.setText(editText.getText().toString().substring(0, editText.getSelectionStart())
                        + (event.getKeyCode() - KeyEvent.KEYCODE_0)
                        + editText.getText().toString().substring(editText.getSelectionEnd(), editText.getText().length()));
                // Puts the cursor just past the inserted digit; any exception in this block is
                // swallowed and the key still counts as handled.
                setSelection(pos + 1, pos + 1);
            } catch (Exception e) {
                // Ignore invalid cursor movement while replacing digits.
            }
            return true;
        }
        return super.sendKeyEvent(event);
    }
}
