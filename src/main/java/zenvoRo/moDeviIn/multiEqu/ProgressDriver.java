/*
 * Drives the banner refresh cycle and sends banner layout changes through AdStateHolder.post as
 * queued tasks. A single refresh tick, a ProgressStopTask, is posted on a main-thread Handler
 * after AdRefreshTimer.getIntervalMs() plus 10 ms. Two flags keep at most one tick pending from
 * this class. refresh() replays pending work: a bring-up while hidePending is set, a syncing
 * reset, and a delayed sync while syncScheduled is set. Most state lives in static fields that
 * other classes in the package can read and set.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class ProgressDriver extends AdRefreshTimer {
    private static final long DELAY_MS = 1000L;
    static boolean showing;
    static RelativeLayout.LayoutParams layoutParams;
    static final String TAG = StringDecoder.decodeKeyFirst((byte) -41, new byte[]{}, new byte[]{});
    static String logPrefix = StringDecoder.decodeKeyFirst((byte) -41, new byte[]{}, new byte[]{});
    public static boolean hidePending = false;
    public static boolean syncScheduled = false;
    static boolean enabled = true;
    private static boolean tickPosted = false;
    /**
     * Bound to the main looper, so the tick runs on the main thread whichever thread calls
     * schedule().
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    static boolean tickScheduled = false;
    private static Runnable tick = new ProgressStopTask();
    static final String LOG_TAG = TAG;
    static final String tag = TAG;
    static final String debugTag = TAG;
    /** Set once the banner has been brought up (ProgressOverlayInit); read by StateCheckTask. */
    public static boolean pending;
    /** Banners sit at the top of the screen, else at the bottom (MarginUpdateTask). */
    static boolean topAligned;

    /** Brings the banner up again on the next refresh(), when AdManager has been set up. */
    public static void prepare() {
        hidePending = true;
    }

    /** Forgets the banner layout, so that the next bring-up attaches the networks that were loaded since. */
    public static void flushHints() {
        layoutParams = null;
    }

    /** The refresh tick starts again (a banner failed to load, or one is no longer in use). */
    static void resetProgress() {
        // Cancelling first clears both flags and drops any posted tick, so schedule() then posts a
        // fresh one with the full interval.
        cancelPending();
        schedule();
    }

    static void reschedule() {
        schedule();
    }

    @SuppressLint("NamingConventionWarning")
    public static void setSyncing(boolean syncing) {
        AdStateHolder.post(new ResetAndNotifyTask(syncing));
    }

    @SuppressLint("NamingConventionWarning")
    public static void setAnimating(boolean immediate) {
        AdStateHolder.post(new AnimateRunnable(immediate));
    }

    public static void schedule() {
        // A second call while a tick is posted does nothing, so schedule(); schedule() posts once.
        // Nothing in this class clears tickPosted when the tick runs; only cancelPending() does.
        if (!tickPosted) {
            // Reached only when tickScheduled is true but tickPosted is false; the methods here
            // always set and clear the two together.
            if (tickScheduled) {
                Logger.warn(logPrefix, StringDecoder.decodeKeyFirst((byte) -41, new byte[]{}, new byte[]{}));
                return;
            }
            tickScheduled = true;
            // postDelayed reads the sum as milliseconds, so an interval of 30000 gives a tick
            // about 30010 ms later.
            handler.postDelayed(tick, AdRefreshTimer.getIntervalMs() + 10L);
            tickPosted = true;
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void clearAnimating() {
        setAnimating(false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void clearState() {
        AdStateHolder.post(new ClearTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void updateMargin(int leftMargin, int verticalMargin, boolean alignTop) {
        AdStateHolder.post(new MarginUpdateTask(leftMargin, verticalMargin, alignTop));
    }

    @SuppressLint("NamingConventionWarning")
    public static void hideLayout() {
        Logger.info(logPrefix, StringDecoder.decodeKeyFirst((byte) -41, new byte[]{}, new byte[]{}));
        AdStateHolder.post(new ProgressOverlayInit());
        // Queues a ResetAndNotifyTask(false) after the bring-up task.
        stopSyncing();
    }

    @SuppressLint("NamingConventionWarning")
    public static void runEmpty() {
        AdStateHolder.post(new EmptyRunnable());
    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleSync() {
        syncScheduled = true;
        AdStateHolder.post(new SyncDelayRunnable(), DELAY_MS);
    }

    public static void cancelPending() {
        tickScheduled = false;
        handler.removeCallbacks(tick);
        tickPosted = false;
    }

    public static void refresh() {
        // hidePending is not cleared here, so while it stays set every refresh() queues another
        // bring-up. With it set, two ResetAndNotifyTask(false) are queued, one of them from
        // hideLayout().
        if (hidePending) {
            hideLayout();
        }
        stopSyncing();
        // syncScheduled is not cleared here either, so each refresh() queues another one-second
        // delayed sync while it stays set.
        if (syncScheduled) {
            scheduleSync();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void onFinish() {
        AdStateHolder.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void stopSyncing() {
        setSyncing(false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void hideLayoutFor(BannerAdBase adController) {
        Logger.info(logPrefix, adController.getAdKey() + StringDecoder.decodeKeyFirst((byte) -41, new byte[]{}, new byte[]{}));
        AdStateHolder.post(new LayoutUpdateTask(adController));
    }
}
