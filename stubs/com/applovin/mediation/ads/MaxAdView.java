package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.impl.StandInAd;
import com.applovin.impl.StandInNetwork;
import com.applovin.impl.ViewAds;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for AppLovin MAX's banner view: loadAd fills it with an ad for its unit (see
 * com.applovin.impl.StandInNetwork); performClick clicks the ad it holds.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private StandInAd ad;
    /**
     * The flag is only stored and no reload ever follows, whereas MAX's banner reloads by itself
     * at each refresh interval while auto-refresh is on.
     */
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ViewAds.load(adUnitId, clicked -> {
            if (listener != null) listener.onAdClicked(clicked);
        }, loaded -> {
            ad = loaded;
            StandInNetwork.lastShown = loaded;
            if (listener != null) listener.onAdLoaded(loaded);
        }, error -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, error);
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefreshing() {
        return autoRefresh;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (ad == null) return false;
        ad.click();
        return true;
    }

    public void destroy() {
        ad = null;
        listener = null;
    }
}
