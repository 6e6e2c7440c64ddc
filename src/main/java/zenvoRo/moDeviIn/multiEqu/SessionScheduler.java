package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * The full-screen ad sessions the slot-ad rules defer to (InterstitialManager): a session is pending while a
 * network has a full-screen ad loaded, and the first one is played on request. SessionController and
 * SessionGuard are its other names.
 */
public class SessionScheduler {
    private static final String TAG = "SessionScheduler";

    public static String getTag() {
        return TAG;
    }

    private static BannerAdBase firstReady() {
        for (BannerAdBase ad : creaAssignmentMu.adHandlers.values()) {
            if ((ad.isEnabled() || creaAssignmentMu.getMode() == AssignState.FORCED) && ad.isAdLoaded()) {
                return ad;
            }
        }
        return null;
    }

    public static boolean hasPendingSession() {
        return firstReady() != null;
    }

    public static boolean hasPlayableCandidate() {
        return hasPendingSession();
    }

    /** Plays the first loaded full-screen ad, unless a full-screen ad is up already. */
    public static void stopFirstReadySession() {
        BannerAdBase ad = firstReady();
        if (ad == null || BannerAdBase.isEnabled2()) {
            return;
        }
        Logger.debug(TAG, ad.getAdKey());
        ad.scheduleReload();
        ad.setTimeoutSeconds(0.0);
        creaAssignmentMu.incrementAttempts();
    }

    public static void stopFirstPlayableSession() {
        stopFirstReadySession();
    }
}
