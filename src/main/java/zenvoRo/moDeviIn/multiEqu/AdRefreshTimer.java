package zenvoRo.moDeviIn.multiEqu;

import android.os.SystemClock;

import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/**
 * The banner's refresh clock (the base of ProgressDriver): a refresh is due once the interval has passed since
 * the last one. shouldRefresh() answers and, when a refresh is due, starts the next interval.
 */
public class AdRefreshTimer {
    /** Set while a banner refresh is under way (AnimateRunnable); cleared by ClearTask. */
    public static boolean forceRefresh;
    /** Refreshes wait while a banner is being interacted with (ResetAndNotifyTask). */
    public static boolean refreshRequested;
    static long lastRefreshMs;

    /** The refresh interval, configured in seconds. */
    public static long getIntervalMs() {
        return RemoteConfig.getRefreshIntervalSeconds() * 1000L;
    }

    public static boolean shouldRefresh() {
        long now = SystemClock.elapsedRealtime();
        if (lastRefreshMs != 0 && now - lastRefreshMs < getIntervalMs()) {
            return false;
        }
        lastRefreshMs = now;
        return true;
    }

    /** Starts a new interval now. */
    public static void markRefreshed() {
        lastRefreshMs = SystemClock.elapsedRealtime();
    }
}
