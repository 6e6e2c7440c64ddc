/*
 * A Runnable that resumes the shared ProgressFacade unlock controller when it runs.
 */
package zenvoRo.moDeviIn.multiEqu;

class ResetTask implements Runnable {
    final StartupCheckTask helper;

    ResetTask(StartupCheckTask params) {
        helper = params;
    }

    @Override
    public void run() {
        ProgressFacade.unlockController.resume();
    }
}
