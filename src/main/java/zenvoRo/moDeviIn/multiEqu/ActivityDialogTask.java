package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

/**
 * Runnable that shows the dialog for the captured activity, passing the row and column as
 * zero-based indices.
 */
class ActivityDialogTask implements Runnable {
  final Activity activity;
  final int row;
  final int column;

  ActivityDialogTask(Activity hostActivity, int rowIndex, int columnIndex) {
    activity = hostActivity;
    row = rowIndex;
    column = columnIndex;
  }

  @Override
  public void run() {
    OverlayFacade.controller.showSlot(activity, row - 1, column - 1, "", false);
  }
}
