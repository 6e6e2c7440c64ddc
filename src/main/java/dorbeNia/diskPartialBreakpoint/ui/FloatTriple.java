package dorbeNia.diskPartialBreakpoint.ui;

class FloatTriple {
    final SensorTracker owner;
    public float offsetX, offsetY, offsetZ;

    FloatTriple(SensorTracker controller) {
        owner = controller;
        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
    }
}
