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
        float f;
        try {
            f = Float.parseFloat(RemoteConfig.getString(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -91), StringDecoder.decodeKeyFirst((byte) -91, new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            Logger.error(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}));
            f = 1.0f;
        }
        return (long) (f * 1000.0f);
    }

    public static void scheduleStartup() {
        Logger.debug(tag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -91));
        long readDelayMs = readDelayMs();
        if (AdStateHolder.flagged) {
            readDelayMs = 0;
        }
        AdStateHolder.post(new StartupCheckTask(), readDelayMs);
    }

    public static boolean checkDiskLevel() {
        boolean parseBoolean = Boolean.parseBoolean(RemoteConfig.getString(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -91)));
        if (parseBoolean) {
            return OverlayFacade.getController().isPlacementReady(-1001, 2);
        }
        boolean unlocked = unlockController.isUnlocked();
        Logger.debug(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}) + unlocked);
        return unlocked;
    }

    public static void hideProgress() {
        Logger.debug(tag, StringDecoder.decodeKeyFirst((byte) -91, new byte[]{}, new byte[]{}));
        Activity requirePlatformActivity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unlockController.hide(requirePlatformActivity);
        } else {
            requirePlatformActivity.runOnUiThread(new HideRunnable(requirePlatformActivity));
        }
    }

    public static void logState() {
        Logger.debug(tag, StringDecoder.decodeKeyFirst((byte) -91, new byte[]{}, new byte[]{}));
    }

    public static void showProgress() {
        Logger.debug(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}));
        Activity requirePlatformActivity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unlockController.show(requirePlatformActivity);
        } else {
            requirePlatformActivity.runOnUiThread(new ActivityResumeTask(requirePlatformActivity));
        }
    }

    public static void finishProgress() {
        Logger.debug(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -91, new byte[]{}));
    }
}
