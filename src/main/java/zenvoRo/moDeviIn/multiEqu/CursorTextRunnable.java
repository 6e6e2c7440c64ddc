/*
 * Runnable that passes a captured activity, slot, placement and text to
 * OverlayFacade.controller.showSlot.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

class CursorTextRunnable implements Runnable {
    final Activity activity;
    final int slot;
    final int placement;
    final String text;

    CursorTextRunnable(final Activity activity, final int slot, final int placement, final String text) {
        this.activity = activity;
        this.slot = slot;
        this.placement = placement;
        this.text = text;
    }

    @Override
    public void run() {
        // Slot and placement are held one-based and converted here, so a slot of 1 becomes index
        // 0; the last argument is always false.
        OverlayFacade.controller.showSlot(this.activity, this.slot - 1, this.placement - 1, this.text, false);
    }
}
