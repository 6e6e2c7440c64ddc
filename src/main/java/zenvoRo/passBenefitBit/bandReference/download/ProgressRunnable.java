/*
 * Runnable used by attachCallback that sends one percentage straight to a view target's
 * postProgress; unlike notifyProgress, it checks neither visibility nor key.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

class ProgressRunnable implements Runnable {
    final DownloadTask task;
    final ViewTarget callback;
    final int progress;

    ProgressRunnable(DownloadTask task, ViewTarget callback, int progress) {
        this.task = task;
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.callback.postProgress(this.progress);
    }
}
