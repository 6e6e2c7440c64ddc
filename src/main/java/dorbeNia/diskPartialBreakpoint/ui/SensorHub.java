package dorbeNia.diskPartialBreakpoint.ui;

/** Sends the orientation-corrected accelerometer samples to the engine on the game thread. */
class SensorHub {
    static void updateAttitude(float x, float y, float z, long timestamp) {
        PlatformBridge.postRunnable(new ExplicitBitRunnable(x, y, z, timestamp));
    }
}
