/*
 * Mutable point bound to a CanvasRenderer. Its constructors start at the origin, at given
 * coordinates, or at a copy of another point's x and y. A copy holds primitive floats, so later
 * changes to either point do not affect the other.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class FloatPoint {
    final CanvasRenderer owner;

    public float x;

    public float y;

    FloatPoint(CanvasRenderer owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    FloatPoint(CanvasRenderer owner) {
        this.owner = owner;
        this.x = 0;
        this.y = 0;
    }

    FloatPoint(CanvasRenderer owner, FloatPoint target) {
        this.owner = owner;
        this.x = target.x;
        this.y = target.y;
    }
}
