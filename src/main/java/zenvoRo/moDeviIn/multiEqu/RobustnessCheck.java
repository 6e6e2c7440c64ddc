package zenvoRo.moDeviIn.multiEqu;

import android.os.SystemClock;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/**
 * The full-screen ad manager: init hands the host to every network (DeviceInitTask), show plays the next
 * network's loaded ad (DeviceSwitchTask), reload loads them all again (ReleaseTask). Shows are paced by the
 * configured intervals since the last full-screen ad came up; canPush lets the eCPM auction pick the network.
 * RobustnessController and RobustScheduler are its other names.
 */
public class RobustnessCheck {
    private static final String TAG = "RobustnessCheck";
    /** The stored setting matched (DeviceInitTask); when it did not, a show also records its time. */
    public static Boolean verified = Boolean.FALSE;
    /** The full-screen init ran (read by StateCheckTask). */
    public static boolean initialized;
    /** When the last full-screen ad came up (RobustnessCallbackAdapter), on the elapsed-time clock; 0 for never. */
    static long lastShownMs;
    private static boolean initRequested;

    static String getTag() {
        return TAG;
    }

    static String getLogTag() {
        return TAG;
    }

    public static void init() {
        creaAssignmentMu.post(new DeviceInitTask());
    }

    /** Shows the next full-screen ad; quiet and forced skip the pacing, alt asks for the other show variant. */
    public static void show(boolean quiet, boolean forced, boolean alt) {
        creaAssignmentMu.post(new DeviceSwitchTask(quiet, forced, alt));
    }

    public static void reload() {
        creaAssignmentMu.post(new ReleaseTask());
    }

    /** AdManager.setUp: the full-screen ads are brought up with the next host (runPendingActions). */
    public static void prepare() {
        initRequested = true;
    }

    public static void runPendingActions() {
        if (initRequested) {
            init();
        }
    }

    /** The configured interval (seconds) since the last full-screen ad has passed. */
    static boolean isPushWindowOpen() {
        return lastShownMs == 0 || SystemClock.elapsedRealtime() - lastShownMs >= RemoteConfig.getLongMillis();
    }

    /** The interval for the other show variant has passed. */
    static boolean isGapElapsed() {
        return lastShownMs == 0 || SystemClock.elapsedRealtime() - lastShownMs >= RemoteConfig.getTimeoutMillis();
    }

    /** The eCPM auction over the loaded networks; the winner is shown (DeviceResetter). */
    static boolean canPush(boolean quiet) {
        ConfigHolder holder = new ConfigHolder();
        holder.secondary = new GainFunction2(1.0f);
        holder.primary = new DeviceResetter(quiet);
        boolean shown = BestScoreSelector.select(new ConfigHolder[]{holder}, TAG);
        Logger.debug(TAG, "auction " + shown);
        return shown;
    }
}
