/*
 * Handles the exit dialog's negative button by only dismissing the dialog, which leaves the app
 * running.
 */
package zenvoRo.moDeviIn.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    @SuppressWarnings("unused")
    final DialogHelper dialogHelper;

    CancelClickListener(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
