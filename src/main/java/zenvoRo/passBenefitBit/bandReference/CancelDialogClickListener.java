/*
 * Handles a dialog's cancel button by dismissing the dialog, notifying DialogHelper's shared
 * callback if one is set, and then clearing DialogHelper's state.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final AppInfoDialogTask task;

    CancelDialogClickListener(AppInfoDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        if (DialogHelper.dialogCallback != null) {
            DialogHelper.dialogCallback.onCancel();
        }

        // Runs after onCancel, so the callback still sees the state from before it was cleared.
        DialogHelper.clearState();
    }
}
