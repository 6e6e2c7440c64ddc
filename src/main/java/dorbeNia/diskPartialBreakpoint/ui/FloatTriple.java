package dorbeNia.diskPartialBreakpoint.ui;

class FloatTriple {
    final SensorController owner;
    public float offsetX, offsetY, offsetZ;

    FloatTriple(SensorController controller) {
        owner = controller;
        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
    }
}
