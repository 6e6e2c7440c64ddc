/*
 * A mutable x, y, z holder tied to a SensorTracker, with every axis starting at zero.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class FloatTriple {
    final SensorTracker owner;
    public float x, y, z;

    FloatTriple(SensorTracker controller) {
        owner = controller;
        x = 0;
        y = 0;
        z = 0;
    }
}
