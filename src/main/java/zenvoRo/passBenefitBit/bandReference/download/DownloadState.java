/*
 * Integer codes for a download's lifecycle: idle, running, done and failed.
 */
package zenvoRo.passBenefitBit.bandReference.download;

public class DownloadState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;
}
