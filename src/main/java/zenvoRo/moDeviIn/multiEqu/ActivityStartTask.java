package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class ActivityStartTask implements Runnable {

    final Activity activity;

    ActivityStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OverlayFacade.controller.hide(activity);
    }
}
