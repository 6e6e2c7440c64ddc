package com.applovin.impl;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Stand-in for what AppLovin MAX's full-screen formats (interstitial, rewarded, app-open) share: load one ad
 * for the unit, show it once (display callback, then the hide callback when the user closes it; a rewarded
 * listener hears the reward first), clicks while it is up.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private StandInAd loaded;
    private boolean loading;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loading) return;
        loading = true;
        StandInNetwork.request(adUnitId, ad -> {
            if (listener != null) listener.onAdClicked(ad);
        }, ad -> {
            loading = false;
            loaded = ad;
            if (listener != null) listener.onAdLoaded(ad);
        }, error -> {
            loading = false;
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        final StandInAd ad = loaded;
        if (ad == null) {
            if (listener != null) listener.onAdDisplayFailed(null, new StandInNetwork.StandInError(-23, "no ad is ready"));
            return;
        }
        loaded = null;
        StandInNetwork.lastShown = ad;
        if (listener != null) listener.onAdDisplayed(ad);
        // Rewards and hides on the next main-looper turn, as if the user closed the ad at once;
        // MAX keeps the ad up until the user closes it.
        StandInNetwork.post(() -> {
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
                    @Override
                    public String getLabel() {
                        return "";
                    }

                    @Override
                    public int getAmount() {
                        return 1;
                    }
                });
            }
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        loaded = null;
        listener = null;
    }
}
