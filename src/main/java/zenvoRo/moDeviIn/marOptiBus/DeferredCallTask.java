/*
 * Holds a HostActivity and calls startSession on it only when run executes, so the call happens
 * whenever and wherever the Runnable is run.
 */
package zenvoRo.moDeviIn.marOptiBus;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

/**
 * Starts the activity's session when run.
 */
public class DeferredCallTask implements Runnable {
    final HostActivity activity;

    public DeferredCallTask(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startSession();
    }
}
