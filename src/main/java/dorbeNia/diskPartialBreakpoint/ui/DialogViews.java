package dorbeNia.diskPartialBreakpoint.ui;

class DialogViews {
    final SensorDialog sensorDialog;
    public FloatTriple first;
    public FloatTriple second;
    public DialogButtonBar buttonBar;

    DialogViews(SensorDialog dialog) {
        this.sensorDialog = dialog;
        this.first = new FloatTriple(dialog);
        this.second = new FloatTriple(dialog);
        this.buttonBar = new DialogButtonBar(dialog);
    }
}
