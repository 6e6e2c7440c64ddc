/*
 * Asks ProgressFacade's unlock controller to show its ad for the activity captured when the task
 * was built.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class ShowProgressTask implements Runnable {

    final Activity activity;

    ShowProgressTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressFacade.unlockController.show(activity);
    }
}
