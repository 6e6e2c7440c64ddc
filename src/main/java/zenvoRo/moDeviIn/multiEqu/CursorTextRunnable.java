package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class CursorTextRunnable implements Runnable {
    final Activity activity;
    final int x;
    final int y;
    final String label;

    CursorTextRunnable(final Activity activity, final int x, final int y, final String label) {
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.label = label;
    }

    @Override
    public void run() {
        OverlayFacade.controller.showSlot(this.activity, this.x - 1, this.y - 1, this.label, false);
    }
}
