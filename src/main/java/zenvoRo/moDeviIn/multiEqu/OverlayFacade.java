package zenvoRo.moDeviIn.multiEqu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import java.util.Locale;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.multiEqu.activitytasks.InterstitialManager;

@SuppressLint("NamingConventionWarning")
public class OverlayFacade {
    static InterstitialManager controller = new InterstitialManager();
    private static boolean ready = false;
    private static final String tag = StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{});

    public static InterstitialManager getController() {
        return controller;
    }

    public static void showAt(int i, int i2) {
        Logger.debug(tag, String.format(Locale.CHINA, StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}), Integer.valueOf(i), Integer.valueOf(i2)));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.showSlot(activity, i - 1, i2 - 1, "", false);
        } else {
            activity.runOnUiThread(new ActivityDialogTask(activity, i, i2));
        }
    }

    public static boolean checkAt(int i, int i2) {
        boolean available = controller.isPlacementReady(i - 1, i2 - 1);
        Logger.debug(tag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -92) + available);
        return available;
    }

    public static void showCell(int i, int i2, boolean z, int i3, int i4, int i5, int i6) {
        Logger.debug(tag, String.format(StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6)));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.placeAdsAt(i, i2, z, i3 - 1, i4 - 1, i5, i6);
        } else {
            activity.runOnUiThread(new LayoutTask(i, i2, z, i3, i4, i5, i6));
        }
    }

    public static void hideOverlay() {
        Logger.debug(tag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -92));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.hide(activity);
        } else {
            activity.runOnUiThread(new ActivityStartTask(activity));
        }
    }

    public static void logStatus() {
        Logger.debug(tag, StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}));
    }

    public static void activate() {
        Logger.debug(tag, StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}));
        Activity requirePlatformActivity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.attachAds(requirePlatformActivity);
        } else {
            requirePlatformActivity.runOnUiThread(new ActivityTask(requirePlatformActivity));
        }
    }

    public static void finishOverlay() {
        Logger.debug(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -92, new byte[]{}));
    }

    public static void selectCell(int i, int i2) {
        Logger.debug(tag, String.format(Locale.CHINA, StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}), Integer.valueOf(i), Integer.valueOf(i2)));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.trackDisplays(activity, i - 1, i2 - 1);
        } else {
            activity.runOnUiThread(new CellSelectRunnable(activity, i, i2));
        }
    }

    public static void showAtWithText(int i, int i2, String str) {
        Logger.debug(tag, String.format(Locale.CHINA, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -92), Integer.valueOf(i), Integer.valueOf(i2), str));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.showSlot(activity, i - 1, i2 - 1, str, false);
        } else {
            activity.runOnUiThread(new CursorTextRunnable(activity, i, i2, str));
        }
    }
}
