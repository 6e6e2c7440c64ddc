package zenvoRo.moDeviIn.marOptiBus;

/**
 * Starts the activity's session when run.
 */
class DeferredCallTask implements Runnable {
    final MainActivity activity;

    DeferredCallTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startSession();
    }
}
