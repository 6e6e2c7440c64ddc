package zenvoRo.passBenefitBit.bandReference;

import android.widget.EditText;

/** Sets the text of the dialog's input field (UI thread). */
class EditTextUpdater implements Runnable {
    final String text;

    EditTextUpdater(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        if (stGetter.inputView != null) {
            ((EditText) stGetter.inputView).setText(text);
        }
    }
}
