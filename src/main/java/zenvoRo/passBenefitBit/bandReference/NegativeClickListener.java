/*
 * Click listener for the negative button that reports result code 2 for stGetter.dialogId, the
 * same code a cancel sends; it ignores which button was pressed.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener
{
    final NegativeButtonTask task;

    NegativeClickListener(NegativeButtonTask task)
    {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        stGetter.reportResult(stGetter.dialogId, 2);
    }
}
