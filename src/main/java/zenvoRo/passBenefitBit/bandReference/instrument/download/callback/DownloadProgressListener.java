/*
 * Reports a download task's progress as bytes done so far against total bytes.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.download.callback;

import zenvoRo.passBenefitBit.bandReference.download.DownloadTask;

public interface DownloadProgressListener {
    void onProgress(DownloadTask task, long uploadedBytes, long totalBytes);
}
