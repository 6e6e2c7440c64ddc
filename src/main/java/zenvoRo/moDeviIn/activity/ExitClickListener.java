/*
 * Handles the exit dialog's positive button. It dismisses the dialog first, then calls
 * AppManager.exitApp with the context the dialog was built from.
 */
package zenvoRo.moDeviIn.activity;

import android.content.Context;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    @SuppressWarnings("unused")
    final DialogHelper dialogHelper;

    final Context context;

    ExitClickListener(DialogHelper dialogHelper, Context context) {
        this.dialogHelper = dialogHelper;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppManager.getInstance().exitApp(context);
    }
}
