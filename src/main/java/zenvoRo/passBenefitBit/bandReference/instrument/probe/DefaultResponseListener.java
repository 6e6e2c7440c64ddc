package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.RangeListener;

/**
 * Turns the bytes a task has sent into its percent and reports both.
 */
class DefaultResponseListener implements RangeListener {
    final RequestTask task;

    DefaultResponseListener(RequestTask task) {
        this.task = task;
    }

    @Override
    public void onRange(long currentSize, long totalSize) {
        int progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
        task.progress = progress;
        task.notifyProgress(totalSize, currentSize, progress);
    }
}
