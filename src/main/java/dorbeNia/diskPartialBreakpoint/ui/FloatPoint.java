package dorbeNia.diskPartialBreakpoint.ui;

class FloatPoint {
    final equiSy owner;

    public float x;

    public float y;

    FloatPoint(equiSy owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    FloatPoint(equiSy owner) {
        this.owner = owner;
        this.x = 0;
        this.y = 0;
    }

    FloatPoint(equiSy owner, FloatPoint target) {
        this.owner = owner;
        this.x = target.x;
        this.y = target.y;
    }
}
