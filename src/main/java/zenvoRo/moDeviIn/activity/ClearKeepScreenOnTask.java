/*
 * Clears the keep-screen-on flag on one activity's window. AppManager posts it through
 * runOnUiThread so the window changes on that activity's UI thread.
 */
package zenvoRo.moDeviIn.activity;

import android.app.Activity;
import android.view.WindowManager;

class ClearKeepScreenOnTask implements Runnable {

    @SuppressWarnings("unused")
    final AppManager appManager;

    final Activity activity;

    ClearKeepScreenOnTask(AppManager appManager, Activity activity) {
        this.appManager = appManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
