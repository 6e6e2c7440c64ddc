/*
 * Cancel listener that reports result code 2 for the current stGetter.dialogId, the same code
 * NegativeClickListener sends, so a cancel counts the same as the negative button.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener
{
    final NegativeButtonTask task;

    DialogCancelListener(NegativeButtonTask task)
    {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        stGetter.reportResult(stGetter.dialogId, 2);
    }
}
