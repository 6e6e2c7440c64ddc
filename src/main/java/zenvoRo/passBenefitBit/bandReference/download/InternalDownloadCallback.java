/*
 * Shared completion handler for queued downloads. On success or failure it removes the task's
 * caller callback, its progress listener and the task itself from DownloadManager's state, then
 * delivers the result: directly on the current thread for a synchronous task, otherwise posted to
 * the main-thread handler. Clearing first lets a callback enqueue the same key and url again.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import java.io.File;

import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadCallback;

class InternalDownloadCallback implements DownloadCallback {
    final DownloadManager manager;

    InternalDownloadCallback(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDownloadSuccess(DownloadTask task, File file) {
        // remove both fetches and clears the entry, so a second report for the same task finds
        // null and notifies no one.
        DownloadCallback callback = (DownloadCallback) this.manager.successCallbacks.remove(task);
        this.manager.progressCallbacks.remove(task);
        synchronized (this.manager.pendingTasks) {
            this.manager.pendingTasks.remove(task);
        }

        if (callback != null) {
            if (task.isSynchronous()) {
                callback.onDownloadSuccess(task, file);
            } else {
                this.manager.handler.post(new SuccessNotifier(this, callback, task, file));
            }
        }

    }

    @Override
    public void onDownloadFailure(DownloadTask task, int error, String errorMessage) {
        DownloadCallback callback = (DownloadCallback) this.manager.successCallbacks.remove(task);
        this.manager.progressCallbacks.remove(task);
        synchronized (this.manager.pendingTasks) {
            this.manager.pendingTasks.remove(task);
        }

        if (callback != null) {
            if (task.isSynchronous()) {
                callback.onDownloadFailure(task, error, errorMessage);
            } else {
                this.manager.handler.post(new ErrorRunnable(this, callback, task, error, errorMessage));
            }
        }

    }
}
