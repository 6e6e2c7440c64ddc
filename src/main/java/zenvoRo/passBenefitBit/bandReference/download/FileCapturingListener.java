/*
 * DownloadCallback that remembers where a successful download was saved, taking the path from the
 * task's request rather than from the file argument. Failures are ignored, so getCapturedFile
 * stays null unless a success arrives.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import java.io.File;

import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadCallback;

class FileCapturingListener implements DownloadCallback {
    final DownloadManager manager;

    private File capturedFile = null;

    FileCapturingListener(DownloadManager dispatcher) {
        this.manager = dispatcher;
    }

    @Override
    public void onDownloadSuccess(DownloadTask task, File file) {

        capturedFile = task.getRequest().getDestination();

    }

    @Override
    public void onDownloadFailure(DownloadTask task, int reason, String message) {
    }

    public File getCapturedFile() {
        return this.capturedFile;
    }
}
