/*
 * Builds a non-cancelable alert dialog on the current activity, using the app's icon and label as
 * icon and title, with a locale-resolved message and two locale-resolved buttons. The negative
 * button gets a ConfirmDialogClickListener and the positive button a CancelDialogClickListener,
 * both given this task. When the activity is not finishing, the dialog is shown and its width is
 * set from the screen metrics. After that, instAssert.dialogController.rankGameCommand is called
 * if a controller is set.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

class AppInfoDialogTask implements Runnable {
    AppInfoDialogTask() {}

    @Override
    public void run() {
        // The activity is used without a null check, so the caller must make sure one is current
        // before this task runs.
        Activity act = reReflection.currentActivity();
        PackageManager pkgManager = act.getPackageManager();
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(act);
        dlgBuilder.setIcon(pkgManager.getApplicationIcon(act.getApplicationInfo()));
        dlgBuilder.setTitle(pkgManager.getApplicationLabel(act.getApplicationInfo()));
        dlgBuilder.setMessage(instAssert.resolveWithLocale(StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x11), act));
        // The back key and outside taps cannot dismiss the dialog; it closes through its buttons.
        dlgBuilder.setCancelable(false);
        dlgBuilder.setNegativeButton(instAssert.resolveWithLocale(StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x11), act), new ConfirmDialogClickListener(this));
        dlgBuilder.setPositiveButton(instAssert.resolveWithLocale(StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x11), act), new CancelDialogClickListener(this));
        Dialog confirmDialog = dlgBuilder.create();
        // Showing a dialog on a finishing activity fails, so in that case the task only logs the
        // state.
        if (!act.isFinishing()) {
            AppLog.warn(StringDecoder.decode((byte) 0x11, new byte[]{ }, new byte[]{ }), StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x11) + act.isFinishing());
            try {
                // The width is changed after show(), so the new attributes replace the layout that
                // was applied when the dialog was shown.
                confirmDialog.show();
                WindowManager wm = (WindowManager)act.getSystemService(StringDecoder.decode((byte) 0x11, new byte[]{ }, new byte[]{ }));
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams lp = confirmDialog.getWindow().getAttributes();
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // Example: a 1080x2340 screen is portrait and gives lp.width = 972; a 2340x1080
                // screen is landscape and gives 1170.
                if (height > width) {
                    /* 纵向屏幕，宽度设为屏幕宽度的90%  */
                    lp.width = (int)(width * 0.9);
                } else {
                    /* 横向屏幕，宽度设为屏幕宽度的50%  */
                    lp.width = (int)(width * 0.5);
                }
                AppLog.warn(StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x11), StringDecoder.decode((byte) 0x11, new byte[]{ }, new byte[]{ }) + dm.widthPixels + StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x11) + lp.width);
                // Only the width is overridden; the height and the other window attributes stay as
                // they were read.
                confirmDialog.getWindow().setAttributes(lp);
            } catch (Exception e) {
                // Errors from showing or resizing are only logged, so the controller call below
                // still runs.
                AppLog.warn(StringDecoder.decode((byte) 0x11, new byte[]{ }, new byte[]{ }), StringDecoder.decodeKeyMiddle(new byte[]{ }, (byte) 0x11, new byte[]{ }) + e.toString());
                AppLog.error(StringDecoder.decode((byte) 0x11, new byte[]{ }, new byte[]{ }), e.getMessage());
            }
            // This runs whether or not show() succeeded, but only when a controller has been
            // assigned.
            if (instAssert.dialogController != null) {
                instAssert.dialogController.rankGameCommand();
            }
        } else {
            AppLog.warn(StringDecoder.decode((byte) 0x11, new byte[]{ }, new byte[]{ }), StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0x11) + act.isFinishing());
        }
    }
}
