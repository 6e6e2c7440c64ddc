/*
 * Holds the linear, gyro and accel readings, each built in the constructor from the one tracker
 * given, so all three share that tracker.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class SensorValues {
    final SensorTracker tracker;
    public FloatTriple linear;
    public FloatTriple gyro;
    public AccelTriple accel;

    SensorValues(SensorTracker tracker) {
        this.tracker = tracker;
        this.linear = new FloatTriple(tracker);
        this.gyro = new FloatTriple(tracker);
        this.accel = new AccelTriple(tracker);
    }
}
