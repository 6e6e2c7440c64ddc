/*
 * Bundles a task and its downloaded file so that a DownloadCallback's onDownloadSuccess can be
 * invoked later as a Runnable. run passes the stored values through unchanged, matching
 * ErrorRunnable for failures.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import java.io.File;

import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadCallback;

class SuccessNotifier implements Runnable {
    final InternalDownloadCallback outer;
    final DownloadCallback listener;
    final DownloadTask task;
    final File file;

    SuccessNotifier(InternalDownloadCallback outer, DownloadCallback listener, DownloadTask task, File file) {
        this.outer = outer;
        this.listener = listener;
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        this.listener.onDownloadSuccess(this.task, this.file);
    }
}
