/*
 * Progress listener that looks up the per-task listener registered in the manager's
 * progressCallbacks. If one exists, it posts a ProgressNotifier to the manager's handler with the
 * computed percentage and the raw byte counts.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadProgressListener;

class ProgressDispatcher implements DownloadProgressListener {
    final DownloadManager manager;

    ProgressDispatcher(DownloadManager dispatcher) {
        this.manager = dispatcher;
    }

    @Override
    public void onProgress(DownloadTask task, long bytesDone, long totalBytes) {
        DownloadProgressListener listener = (DownloadProgressListener) this.manager.progressCallbacks.get(task);

        if (listener != null) {
            // A zero total is replaced by 1 so the division stays finite; 300 of 1200 bytes gives
            // 25.
            int progress = (int) (((float) bytesDone / (totalBytes == 0 ? 1 : totalBytes)) * 100);

            this.manager.handler.post(new ProgressNotifier(this, task, progress, listener, bytesDone, totalBytes));
        }
    }
}
