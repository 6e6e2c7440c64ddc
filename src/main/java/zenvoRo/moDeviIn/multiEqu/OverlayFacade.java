/*
 * Static entry points that forward show, layout, hide, attach and display-tracking requests to one
 * shared InterstitialManager. Callers pass 1-based slot and placement numbers, and each direct
 * call subtracts one, so showAt(1, 3) reaches showSlot(activity, 0, 2, ...). Each method that
 * touches the UI takes the current Activity from PlatformBridge. On the main thread it calls the
 * manager at once; from any other thread it wraps the request in a task posted with runOnUiThread.
 * checkAt queries the manager on the calling thread, and logStatus and finishOverlay only log.
 */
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
    /**
     * Package-visible and not final, so code in this package can swap the manager; ProgressFacade
     * reaches it through getController().
     */
    static InterstitialManager controller = new InterstitialManager();
    private static boolean ready = false;
    private static final String tag = StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{});

    public static InterstitialManager getController() {
        return controller;
    }

    public static void showAt(int slot, int placement) {
        Logger.debug(tag, String.format(Locale.CHINA, StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}), slot, placement));
        // Off the main thread a current Activity must exist, since the request is posted through
        // it; the posted task gets the unconverted 1-based numbers.
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // An empty text and false are passed here; showAtWithText makes the same call with
            // caller-supplied text.
            controller.showSlot(activity, slot - 1, placement - 1, "", false);
        } else {
            activity.runOnUiThread(new ActivityDialogTask(activity, slot, placement));
        }
    }

    public static boolean checkAt(int slot, int placement) {
        // No thread hop: the manager is asked from whatever thread calls, with both numbers
        // shifted to 0-based.
        boolean available = controller.isPlacementReady(slot - 1, placement - 1);
        Logger.debug(tag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -92) + available);
        return available;
    }

    public static void showCell(int x, int y, boolean top, int slot, int placement, int width, int height) {
        // Unlike the other formatted logs here, this one formats with the default locale.
        Logger.debug(tag, String.format(StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}), x, y, slot, placement, width, height));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // x, y, width and height pass through unchanged; only slot and placement are shifted.
            controller.placeAdsAt(x, y, top, slot - 1, placement - 1, width, height);
        } else {
            activity.runOnUiThread(new LayoutTask(x, y, top, slot, placement, width, height));
        }
    }

    public static void hideOverlay() {
        Logger.debug(tag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -92));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.hide(activity);
        } else {
            activity.runOnUiThread(new HideOverlayTask(activity));
        }
    }

    public static void logStatus() {
        Logger.debug(tag, StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}));
    }

    public static void activate() {
        Logger.debug(tag, StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.attachAds(activity);
        } else {
            activity.runOnUiThread(new ActivityTask(activity));
        }
    }

    public static void finishOverlay() {
        Logger.debug(tag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -92, new byte[]{}));
    }

    public static void selectCell(int slot, int placement) {
        Logger.debug(tag, String.format(Locale.CHINA, StringDecoder.decodeKeyFirst((byte) -92, new byte[]{}, new byte[]{}), slot, placement));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.trackDisplays(activity, slot - 1, placement - 1);
        } else {
            activity.runOnUiThread(new CellSelectRunnable(activity, slot, placement));
        }
    }

    public static void showAtWithText(int slot, int placement, String text) {
        Logger.debug(tag, String.format(Locale.CHINA, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -92), slot, placement, text));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.showSlot(activity, slot - 1, placement - 1, text, false);
        } else {
            activity.runOnUiThread(new CursorTextRunnable(activity, slot, placement, text));
        }
    }
}
