package zenvoRo.moDeviIn.multiEqu;

import android.os.SystemClock;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;
import zenvoRo.passBenefitBit.bandReference.invokeStac.manipulatorBinaryOverloaded;

/**
 * The app-open ad manager (AdManager.runStartup): each network has a landscape and a portrait unit; the one
 * for the manifest's orientation is shown (DeviceSearchTask), units that are not loaded are loaded
 * (ChannelMonitorTask), and the pollers (DeviceRetryTask, ScanTask, ScanTask2, DelayedTask) follow the loads.
 * AdRefreshManager is the same manager.
 */
public class AppSessionManager {
    static final String TAG = "AppSessionManager";
    /** Reschedules of the landscape and portrait pollers, at most 30 each. */
    static int retryCount;
    static int portraitRetryCount;
    private static int refreshCount;
    /** When the last app-open ad was shown, on the elapsed-time clock; 0 for never. */
    static long lastShownMs;
    /** Delay between two polls of the loads. */
    static final long POLL_MS = 1000L;
    static final AdRefreshManager manager = new AdRefreshManager();

    /** The networks are there (AdManager.init ran). */
    public static boolean checkVerified() {
        return !creaAssignmentMu.adHandlers.isEmpty();
    }

    /** The configured interval (seconds) since the last app-open ad has passed. */
    public static boolean isCooldownOver() {
        return lastShownMs == 0 || SystemClock.elapsedRealtime() - lastShownMs >= RemoteConfig.getLongMillis();
    }

    /** An app-open ad for the manifest's orientation is ready; when none is, the units load and are polled. */
    public static boolean hasActiveTasks() {
        boolean landscape = manipulatorBinaryOverloaded.isManifestLandscape();
        for (BannerAdBase ad : creaAssignmentMu.adHandlers.values()) {
            if (landscape ? ad.isVisible() : ad.isHidden()) {
                return true;
            }
        }
        creaAssignmentMu.post(new ChannelMonitorTask(manager));
        long now = System.currentTimeMillis();
        if (landscape) {
            manager.scheduleWindow(now, now + POLL_MS);
        } else {
            manager.postTimedTask(now, POLL_MS);
        }
        return false;
    }

    /** Shows the app-open ad. */
    public static void startCheck() {
        creaAssignmentMu.post(new DeviceSearchTask(manager));
    }

    /** The host came back to the front: a ready app-open ad is shown (OnRefreshTask) and the loads are polled. */
    public static void onResume() {
        if (!checkVerified() || !isCooldownOver()) {
            return;
        }
        creaAssignmentMu.post(new OnRefreshTask(manager));
        long now = System.currentTimeMillis();
        creaAssignmentMu.post(new DelayedTask(manager, now, now + POLL_MS), POLL_MS);
    }

    /** Shows the network's app-open ad for the orientation. */
    void handleTaskResult(BannerAdBase ad, boolean landscape) {
        Logger.debug(TAG, ad.getAdKey() + " landscape " + landscape);
        if (ad.showAppOpen(landscape)) {
            lastShownMs = SystemClock.elapsedRealtime();
        }
    }

    /** Polls the landscape loads again (DeviceRetryTask). */
    void scheduleWindow(long start, long end) {
        creaAssignmentMu.post(new DeviceRetryTask(this, start, end), POLL_MS);
    }

    /** Polls the portrait loads again (ScanTask2). */
    void postTimedTask(long start, long interval) {
        creaAssignmentMu.post(new ScanTask2(this, start, interval), interval);
    }

    /** Polls the loads of the networks again (ScanTask). */
    void scheduleRefresh(long start, long end) {
        if (refreshCount++ < 30) {
            creaAssignmentMu.post(new ScanTask((AdRefreshManager) this, start, end), POLL_MS);
        }
    }

    boolean canRefresh(BannerAdBase ad) {
        return ad.isEnabled() || creaAssignmentMu.getMode() == AssignState.FORCED;
    }

    void refresh(BannerAdBase ad, boolean landscape) {
        handleTaskResult(ad, landscape);
    }
}
