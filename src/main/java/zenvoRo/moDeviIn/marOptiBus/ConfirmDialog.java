/*
 * Shows a modal yes/no dialog. The positive button exits the app through AppManager and the
 * negative button just closes the dialog.
 */
package zenvoRo.moDeviIn.marOptiBus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.activity.AppManager;

public class ConfirmDialog {

    public static ConfirmDialog getInstance() {
        // The shared instance comes from ManagerHolder.
        return ManagerHolder.instance;
    }

    public void show(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(ByteStrings.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -96));
        builder.setPositiveButton(ByteStrings.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -96), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The context captured in show() is the one handed to exitApp.
                AppManager.getInstance().exitApp(context);
            }
        });
        builder.setNegativeButton(ByteStrings.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -96), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        final Dialog dialog = builder.create();
        // The back key and outside touches cannot close it, so the user must press one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
