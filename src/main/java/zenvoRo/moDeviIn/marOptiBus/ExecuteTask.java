/*
 * Runnable that calls the static operatorGenericPr.onPause() when run, holding the host activity
 * it was built with.
 */
package zenvoRo.moDeviIn.marOptiBus;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import zenvoRo.moDeviIn.multiEqu.operatorGenericPr;

public class ExecuteTask implements Runnable {
    final HostActivity activity;

    public ExecuteTask(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        operatorGenericPr.onPause();
    }
}
