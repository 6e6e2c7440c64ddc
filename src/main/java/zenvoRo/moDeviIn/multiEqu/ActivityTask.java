/*
 * A Runnable that, when run, asks the shared OverlayFacade controller to attach ads to the
 * activity captured at construction.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class ActivityTask implements Runnable {
    final Activity activity;

    ActivityTask(Activity activity) {
    this.activity = activity;
    }

    @Override
    public void run() {
        OverlayFacade.controller.attachAds(activity);
    }
}
