package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

/**
 * Runnable that shows the slot ad for the captured activity, passing the slot and placement as
 * zero-based indices.
 */
class ActivityDialogTask implements Runnable {
  final Activity activity;
  final int slot;
  final int placement;

  ActivityDialogTask(Activity hostActivity, int slotNumber, int placementNumber) {
    activity = hostActivity;
    slot = slotNumber;
    placement = placementNumber;
  }

  @Override
  public void run() {
    OverlayFacade.controller.showSlot(activity, slot - 1, placement - 1, "", false);
  }
}
