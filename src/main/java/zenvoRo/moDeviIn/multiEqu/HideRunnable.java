/*
 * Runnable that hides ProgressFacade's unlock controller for the activity captured at
 * construction.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class HideRunnable implements Runnable {
    final Activity activity;

    HideRunnable(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressFacade.unlockController.hide(this.activity);
    }
}
