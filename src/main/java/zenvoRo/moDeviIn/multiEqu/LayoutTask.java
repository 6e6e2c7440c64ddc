/*
 * A Runnable that stores ad position, alignment, slot, placement and size, and hands them to the
 * overlay controller when it runs.
 */
package zenvoRo.moDeviIn.multiEqu;

class LayoutTask implements Runnable {
    final int x;
    final int y;
    final boolean top;
    final int slot;
    final int placement;
    final int width;
    final int height;

    LayoutTask(int x, int y, boolean top, int slot, int placement, int width, int height) {
        this.x = x;
        this.y = y;
        this.top = top;
        this.slot = slot;
        this.placement = placement;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Slot and placement are each lowered by one before the call, so a slot of 1 reaches the
        // controller as 0.
        OverlayFacade.controller.placeAdsAt(x, y, top, slot-1, placement-1, width, height);
    }
}
