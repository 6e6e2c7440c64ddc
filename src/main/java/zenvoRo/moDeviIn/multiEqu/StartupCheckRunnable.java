/*
 * Runnable that resumes ProgressFacade's unlock controller when run, and keeps the
 * StartupCheckTask it received at construction.
 */
package zenvoRo.moDeviIn.multiEqu;

class StartupCheckRunnable implements Runnable {
    final StartupCheckTask startupCheckTask;

    StartupCheckRunnable(final StartupCheckTask startupCheckTask) {
        this.startupCheckTask = startupCheckTask;
    }

    @Override
    public void run() {
        ProgressFacade.unlockController.resume();
    }
}
