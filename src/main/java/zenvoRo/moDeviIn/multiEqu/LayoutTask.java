package zenvoRo.moDeviIn.multiEqu;

class LayoutTask implements Runnable {
    final int width;
    final int height;
    final boolean top;
    final int margin;
    final int x;
    final int y;
    final int horizontal;

    LayoutTask(int width, int height, boolean top, int margin, int x, int y, int horizontal) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.margin = margin;
        this.x = x;
        this.y = y;
        this.horizontal = horizontal;
    }

    @Override
    public void run() {
        OverlayFacade.controller.placeAdsAt(width, height, top, margin-1, x-1, y, horizontal);
    }
}
