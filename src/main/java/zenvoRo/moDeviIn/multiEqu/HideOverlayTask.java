/*
 * Hides the overlay of OverlayFacade's controller for the activity captured when the task was
 * built.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class HideOverlayTask implements Runnable {

    final Activity activity;

    HideOverlayTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OverlayFacade.controller.hide(activity);
    }
}
