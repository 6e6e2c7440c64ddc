package dorbeNia.diskPartialBreakpoint.ui;

/** The accelerometer's x, y, z. */
class AccelTriple {
    final SensorTracker owner;
    public float x, y, z;

    AccelTriple(SensorTracker owner) {
        this.owner = owner;
    }
}
