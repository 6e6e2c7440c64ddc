package dorbeNia.diskPartialBreakpoint.ui;

class SensorValues {
    final SensorTracker sensorDialog;
    public FloatTriple first;
    public FloatTriple second;
    public DialogButtonBar buttonBar;
    // the names the readers use: linear acceleration, gyroscope, accelerometer
    public final FloatTriple primary, linear, secondary, gyro;
    public final DialogButtonBar buttons, accel;

    SensorValues(SensorTracker dialog) {
        this.sensorDialog = dialog;
        this.first = new FloatTriple(dialog);
        this.second = new FloatTriple(dialog);
        this.buttonBar = new DialogButtonBar(dialog);
        primary = linear = first;
        secondary = gyro = second;
        buttons = accel = buttonBar;
    }
}
