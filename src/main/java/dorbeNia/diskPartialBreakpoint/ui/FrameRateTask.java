package dorbeNia.diskPartialBreakpoint.ui;

class FrameRateTask implements Runnable {

    /**
     * Captured target frame rate, in frames per second
     */
    final float frameRate;

    /**
     * Creates a task that sets the frame delay for the given frame rate.
     *
     * @param frameRate The desired number of frames per second
     */
    FrameRateTask(float frameRate) {
        this.frameRate = frameRate;
    }

    @Override
    public void run() {
        // set the frame delay, in milliseconds, based on desired frame rate
        HostActivity.frameDelay = (long)((1f / frameRate) * 1000f);
    }
}
