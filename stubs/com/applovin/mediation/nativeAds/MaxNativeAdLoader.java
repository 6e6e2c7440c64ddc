package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.StandInAd;
import com.applovin.impl.StandInNetwork;
import com.applovin.impl.ViewAds;

/** Stand-in for AppLovin MAX's native-ad loader: each load renders an ad for its unit into a new view. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This is a bare FrameLayout with no title, icon or media, whereas MAX renders the ad's
        // assets into its native view.
        final MaxNativeAdView view = new MaxNativeAdView(context);
        ViewAds.load(adUnitId, clicked -> {
            if (listener != null) listener.onNativeAdClicked(clicked);
        }, (StandInAd loaded) -> {
            view.ad = loaded;
            view.onClick = loaded::click;
            StandInNetwork.lastShown = loaded;
            if (listener != null) listener.onNativeAdLoaded(view, loaded);
        }, error -> {
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, error);
        });
    }

    public void destroy() {
        listener = null;
    }
}
