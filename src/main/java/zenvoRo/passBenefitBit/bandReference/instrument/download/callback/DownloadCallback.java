/*
 * Receives a download task's outcome: the file on success, or an error code and message.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.download.callback;

import java.io.File;

import zenvoRo.passBenefitBit.bandReference.download.DownloadTask;

public interface DownloadCallback {
    void onDownloadSuccess(DownloadTask task, File file);

    void onDownloadFailure(DownloadTask task, int error, String errorMessage);
}
