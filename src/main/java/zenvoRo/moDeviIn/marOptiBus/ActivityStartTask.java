/*
 * Wraps a single LifecycleDispatcher.onStart call in a Runnable so it can be posted or run later.
 */
package zenvoRo.moDeviIn.marOptiBus;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import app.core.common.LifecycleDispatcher;

public class ActivityStartTask implements Runnable {
    final HostActivity activity;

    public ActivityStartTask(final HostActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        LifecycleDispatcher.onStart();
    }
}
