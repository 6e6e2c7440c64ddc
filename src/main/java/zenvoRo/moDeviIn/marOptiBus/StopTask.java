/*
 * Runnable that calls stopServices() on the host activity it was built with each time it runs.
 */
package zenvoRo.moDeviIn.marOptiBus;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

public class StopTask implements Runnable {
    final HostActivity activity;

    public StopTask(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.stopServices();
    }
}
