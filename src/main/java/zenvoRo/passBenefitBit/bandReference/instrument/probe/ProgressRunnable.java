/*
 * Carries one progress update from a RequestTask, to be run as a Runnable. It first tells the
 * request's usage listener, if any, the bytes read, the total and the progress value, then
 * forwards the progress to the task's view target only when shouldCache and isKeyMismatch both
 * return false for it.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

class ProgressRunnable implements Runnable {
    final RequestTask owner;
    final int progress;
    final long bytesRead;
    final long totalBytes;

    ProgressRunnable(RequestTask ownerRequest, long currentRead, long total, int progress) {
        this.owner = ownerRequest;
        this.bytesRead = currentRead;
        this.totalBytes = total;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (this.owner.request.getUsageListener() != null) {
            this.owner.request.getUsageListener().onUsage(this.bytesRead, this.totalBytes, this.progress);
        }

        ViewTarget viewTarget = this.owner.response;
        if (viewTarget != null && !this.owner.shouldCache(viewTarget) && !this.owner.isKeyMismatch(viewTarget)) {
            viewTarget.postProgress(this.progress);
        }

    }
}
