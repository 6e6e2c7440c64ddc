package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class CellSelectRunnable implements Runnable {
    final Activity activity;
    final int row;
    final int column;

    CellSelectRunnable(Activity activity, int row, int column) {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }

    @Override
    public void run() {
        OverlayFacade.controller.trackDisplays(activity, row - 1, column - 1);
    }
}
