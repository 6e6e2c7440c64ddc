package dorbeNia.diskPartialBreakpoint.ui;

/** Sends the orientation-corrected accelerometer samples, and batches of sensor data, to the engine. */
class SensorHub {
    /** Hands batches of sensor data to the engine (DataUpdateTask, SensorDataTask). */
    final Worker worker = new Worker();

    static void updateAttitude(float x, float y, float z, long timestamp) {
        PlatformBridge.postRunnable(new AccelSampleTask(x, y, z, timestamp));
    }

    static void updateData(int[] indices, float[] first, float[] second) {
        PlatformBridge.postRunnable(new DataUpdateTask(new SensorHub(), indices, first, second));
    }

    static void processSensorData(int[] indices, float[] first, float[] second) {
        PlatformBridge.postRunnable(new SensorDataTask(new SensorHub(), indices, first, second));
    }

    static class Worker {
        native void updateData(int[] indices, float[] first, float[] second);

        native void processSensorData(int[] indices, float[] first, float[] second);
    }
}
