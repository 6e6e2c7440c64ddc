package zenvoRo.passBenefitBit.bandReference;

import android.content.DialogInterface;

/**
 * On click, reports result code 0 for the dialog id currently held in DialogPresenter, without
 * dismissing the dialog here.
 */
class ResetClickListener implements DialogInterface.OnClickListener {

    final PositiveButtonTask task;

    ResetClickListener(PositiveButtonTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogPresenter.reportResult(DialogPresenter.dialogId, 0);
    }
}
