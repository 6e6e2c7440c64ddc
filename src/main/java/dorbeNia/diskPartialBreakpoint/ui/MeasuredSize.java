/*
 * A width and height pair tied to a CanvasRenderer; the one-argument constructor starts both at
 * zero.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class MeasuredSize {
    final CanvasRenderer owner;
    public float width, height;

    MeasuredSize(CanvasRenderer r, float width, float height) {
        owner = r;
        this.width = width;
        this.height = height;
    }

    MeasuredSize(CanvasRenderer r) {
        owner = r;
        width = 0;
        height = 0;
    }
}
