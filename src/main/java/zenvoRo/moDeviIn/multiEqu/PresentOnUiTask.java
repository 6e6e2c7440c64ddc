package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

/** Main-thread hop of StartupCheckTask: requests the full-screen placement for the activity. */
class PresentOnUiTask implements Runnable {
    final StartupCheckTask task;
    final Activity activity;

    PresentOnUiTask(StartupCheckTask task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        FlowManager.getController().loadAds(activity, false);
    }
}
