/*
 * Carries one accelerometer reading and its timestamp as a Runnable, passing them to
 * SensorTracker.bitFunctionExplicit when run.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class AccelSampleTask implements Runnable {
    final float x;
    final float y;
    final float z;
    final long timestampNanos;

    AccelSampleTask(float x, float y, float z, long timestampNanos) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.timestampNanos = timestampNanos;
    }

    @Override
    public void run() {
        SensorTracker.bitFunctionExplicit(x, y, z, timestampNanos);
    }
}
