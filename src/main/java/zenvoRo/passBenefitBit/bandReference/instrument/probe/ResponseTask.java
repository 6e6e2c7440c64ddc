package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

/**
 * Shows a task's progress so far on a view newly bound to it.
 */
class ResponseTask implements Runnable {
    final RequestTask task;
    final ViewTarget target;

    ResponseTask(RequestTask task, ViewTarget target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public void run() {
        target.postProgress(task.progress);
    }
}
