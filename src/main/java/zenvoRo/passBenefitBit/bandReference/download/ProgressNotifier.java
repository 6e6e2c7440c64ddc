/*
 * Runnable posted by ProgressDispatcher that replays one progress event. It first passes the
 * percentage to the task's notifyProgress, which reaches the view target only if that target is
 * still visible and bound to the task's key. It then hands the raw byte counts to the registered
 * listener.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadProgressListener;

class ProgressNotifier implements Runnable {
    final ProgressDispatcher dispatcher;
    final DownloadTask task;
    final int progress;
    final DownloadProgressListener listener;
    final long bytesDone;
    final long totalBytes;

    ProgressNotifier(ProgressDispatcher dispatcher, DownloadTask task, int progress, DownloadProgressListener listener, long bytesDone, long totalBytes) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.progress = progress;
        this.listener = listener;
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        this.task.notifyProgress(this.progress);
        this.listener.onProgress(this.task, this.bytesDone, this.totalBytes);
    }
}
