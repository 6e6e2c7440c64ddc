package dorbeNia.diskPartialBreakpoint.ui;

/** The accelerometer's x, y, z. */
class DialogButtonBar {
    final SensorTracker owner;
    public float first, second, third;

    DialogButtonBar(SensorTracker owner) {
        this.owner = owner;
    }
}
