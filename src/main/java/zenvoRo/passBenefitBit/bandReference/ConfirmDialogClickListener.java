/*
 * Handles a dialog's confirm button by dismissing the dialog and calling onConfirm on
 * DialogHelper's shared callback when one is set.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    final AppInfoDialogTask task;

    ConfirmDialogClickListener(AppInfoDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Unlike the cancel path, this path leaves DialogHelper's state in place after a confirm.
        dialogInterface.dismiss();
        if (DialogHelper.dialogCallback != null) {
            DialogHelper.dialogCallback.onConfirm();
        }
    }
}
