package zenvoRo.moDeviIn.multiEqu;

/**
 * ProgressDriver.setSyncing: while a banner is in use (its ad started) refreshes wait; when that ends the
 * refresh tick starts again.
 */
class ResetAndNotifyTask implements Runnable {
    final boolean syncing;

    ResetAndNotifyTask(boolean syncing) {
        this.syncing = syncing;
    }

    @Override
    public void run() {
        AdRefreshTimer.refreshRequested = syncing;
        if (!syncing) ProgressDriver.resetProgress();
    }
}
