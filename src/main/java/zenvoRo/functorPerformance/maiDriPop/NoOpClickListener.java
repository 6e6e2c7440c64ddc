/*
 * Dialog click listener whose onClick does nothing, so pressing the button just dismisses the
 * dialog.
 */
package zenvoRo.functorPerformance.maiDriPop;

import android.content.DialogInterface;

/**
 * 不操作OnClickListener
 */
class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
