/*
 * Runnable holding an Activity and two indices; when run, it passes them, each decreased by one,
 * to OverlayFacade.controller.trackDisplays.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class CellSelectRunnable implements Runnable {
    final Activity activity;
    final int slot;
    final int placement;

    CellSelectRunnable(Activity activity, int slot, int placement) {
        this.activity = activity;
        this.slot = slot;
        this.placement = placement;
    }

    @Override
    public void run() {
        OverlayFacade.controller.trackDisplays(activity, slot - 1, placement - 1);
    }
}
