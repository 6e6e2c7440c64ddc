/*
 * Stores a delay in the shared static UnlockController.delayMillis, converting the given seconds
 * to milliseconds, so 5 becomes 5000.
 */
package zenvoRo.moDeviIn.multiEqu.activitytasks;

class DelaySetTask implements Runnable {
    final UnlockController owner;
    final int seconds;
    DelaySetTask(UnlockController unlockController, int seconds) {
        owner = unlockController;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        UnlockController.delayMillis = seconds * 1000;
    }
}
