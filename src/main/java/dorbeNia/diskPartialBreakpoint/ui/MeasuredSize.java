package dorbeNia.diskPartialBreakpoint.ui;

class MeasuredSize {
    final CanvasRenderer owner;
    public float offsetX, offsetY;

    MeasuredSize(CanvasRenderer r, float x, float y) {
        owner = r;
        offsetX = x;
        offsetY = y;
    }

    MeasuredSize(CanvasRenderer r) {
        owner = r;
        offsetX = 0;
        offsetY = 0;
    }
}
