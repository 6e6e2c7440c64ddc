package dorbeNia.diskPartialBreakpoint.ui;

class OffsetHolder {
    final CanvasRenderer owner;
    public float offsetX, offsetY;

    OffsetHolder(CanvasRenderer r, float x, float y) {
        owner = r;
        offsetX = x;
        offsetY = y;
    }

    OffsetHolder(CanvasRenderer r) {
        owner = r;
        offsetX = 0;
        offsetY = 0;
    }
}
