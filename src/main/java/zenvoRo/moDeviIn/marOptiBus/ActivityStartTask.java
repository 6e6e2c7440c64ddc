package zenvoRo.moDeviIn.marOptiBus;

import app.core.common.LifecycleDispatcher;

class ActivityStartTask implements Runnable {
    final BillingActivity activity;

    ActivityStartTask(final BillingActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        LifecycleDispatcher.onStart();
    }
}
