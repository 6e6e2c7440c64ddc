package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class ActivityResumeTask implements Runnable {

    final Activity activity;

    ActivityResumeTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressFacade.unlockController.show(activity);
    }
}
