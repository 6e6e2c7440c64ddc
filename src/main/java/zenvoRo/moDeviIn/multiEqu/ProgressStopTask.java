package zenvoRo.moDeviIn.multiEqu;

/**
 * The banner refresh tick (ProgressDriver.schedule): frees the tick, reloads the banners (each load that
 * completes asks AnimateRunnable to show one once the interval has passed) and posts the next tick.
 */
class ProgressStopTask implements Runnable {
    @Override
    public void run() {
        ProgressDriver.cancelPending();
        AdStateHolder.post(new SyncDelayRunnable());
        ProgressDriver.schedule();
    }
}
