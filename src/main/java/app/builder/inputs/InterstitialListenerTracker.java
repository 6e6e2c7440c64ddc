/*
 * Offers static track and untrack entry points for rewarded-interstitial adapter listeners. Both
 * methods are deprecated and have empty bodies, so calling them in any order has no effect.
 */
package app.builder.inputs;

import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;

public final class InterstitialListenerTracker {

    @Deprecated
    public static void trackInterstitialListener(final MaxRewardedInterstitialAdapterListener listener) {
    }

    @Deprecated
    public static void untrackInterstitialListener(final MaxRewardedInterstitialAdapterListener listener) {
    }
}
