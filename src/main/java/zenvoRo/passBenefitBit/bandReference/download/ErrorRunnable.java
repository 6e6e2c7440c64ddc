/*
 * Bundles a task, a failure code and a message so that a DownloadCallback's onDownloadFailure can
 * be invoked later as a Runnable. run passes the stored values through unchanged.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadCallback;

class ErrorRunnable implements Runnable {
    final InternalDownloadCallback outer;
    final DownloadCallback listener;
    final DownloadTask task;
    final int reason;
    final String message;

    ErrorRunnable(InternalDownloadCallback outer, DownloadCallback listener, DownloadTask task, int reason, String message) {
        this.outer = outer;
        this.listener = listener;
        this.task = task;
        this.reason = reason;
        this.message = message;
    }

    @Override
    public void run() {
        this.listener.onDownloadFailure(this.task, this.reason, this.message);
    }
}
