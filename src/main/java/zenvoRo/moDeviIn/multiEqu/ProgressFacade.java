/*
 * Static entry points for an UnlockController: readiness checks, show and hide requests, and a
 * startup check posted after a delay read from RemoteConfig. Show and hide follow the same rule as
 * OverlayFacade. On the main thread they call the controller at once; otherwise they post a task
 * through the current Activity. checkDiskLevel can instead answer from the shared
 * InterstitialManager when a RemoteConfig switch is on.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.multiEqu.activitytasks.UnlockController;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

@SuppressLint("NamingConventionWarning")
public class ProgressFacade {
    static UnlockController unlockController = new UnlockController();
    private static final String tag = ProgressFacade.class.getName();

    // Reads the configured value and scales it by 1000; falls back to 1.0 when it is not a number.
    public static long readDelayMs() {
        float seconds;
        try {
            seconds = Float.parseFloat(RemoteConfig.getString(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -91), StringDecoder.decodeKeyFirst((byte) -91, new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            Logger.error(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}));
            seconds = 1.0f;
        }
        // The product is truncated toward zero, so a value of 1.2345 gives 1234.5, returned as
        // 1234.
        return (long) (seconds * 1000.0f);
    }

    public static void scheduleStartup() {
        Logger.debug(tag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -91));
        long delayMs = readDelayMs();
        // When AdStateHolder.flagged is set, the configured delay is ignored and the startup check
        // is queued at once.
        if (AdStateHolder.flagged) {
            delayMs = 0;
        }
        AdStateHolder.post(new StartupCheckTask(), delayMs);
    }

    public static boolean checkDiskLevel() {
        // Boolean.parseBoolean is true only for the text true in any letter case; anything else,
        // null included, takes the UnlockController path.
        boolean useFullScreen = Boolean.parseBoolean(RemoteConfig.getString(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -91)));
        if (useFullScreen) {
            // These numbers go to the manager as given, without the minus-one shift that
            // OverlayFacade.checkAt applies; this branch also returns without logging.
            return OverlayFacade.getController().isPlacementReady(-1001, 2);
        }
        boolean unlocked = unlockController.isUnlocked();
        Logger.debug(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}) + unlocked);
        return unlocked;
    }

    public static void hideProgress() {
        Logger.debug(tag, StringDecoder.decodeKeyFirst((byte) -91, new byte[]{}, new byte[]{}));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unlockController.hide(activity);
        } else {
            activity.runOnUiThread(new HideRunnable(activity));
        }
    }

    public static void logState() {
        Logger.debug(tag, StringDecoder.decodeKeyFirst((byte) -91, new byte[]{}, new byte[]{}));
    }

    public static void showProgress() {
        Logger.debug(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unlockController.show(activity);
        } else {
            activity.runOnUiThread(new ShowProgressTask(activity));
        }
    }

    public static void finishProgress() {
        Logger.debug(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}));
    }
}
