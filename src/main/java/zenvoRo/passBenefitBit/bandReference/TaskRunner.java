/*
 * A Runnable wrapper that forwards its stored task name and id to VibrationState.taskCandidate
 * when run, so that call can be posted to another thread.
 */
package zenvoRo.passBenefitBit.bandReference;

class TaskRunner implements Runnable {

    final String taskName;
    final int taskId;

    TaskRunner(String taskName, int taskId) {
        this.taskName = taskName;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        VibrationState.taskCandidate(taskName, taskId);
    }

}
