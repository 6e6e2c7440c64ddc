package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;

import app.services.tracking.Tracker;

/** The app-info dialog (AppInfoDialogTask) and the callback that its buttons answer. */
public class DialogHelper {
    static DialogCallback dialogCallback;

    /** Shows the dialog on the UI thread; its buttons and the command after it go to the listener Tracker holds. */
    public static void showAppInfo() {
        Activity act = reReflection.currentActivity();
        if (act == null) return;
        ActionCallback callback = (ActionCallback) Tracker.getListener();
        dialogCallback = callback;
        instAssert.dialogController = callback;
        act.runOnUiThread(new AppInfoDialogTask());
    }

    /** Forgets the callback once the dialog is done. */
    public static void clearState() {
        dialogCallback = null;
    }
}
