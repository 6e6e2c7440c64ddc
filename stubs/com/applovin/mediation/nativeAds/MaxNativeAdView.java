package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;

/** Stand-in for AppLovin MAX's native-ad view: the view a native ad is rendered into; a click clicks the ad. */
public class MaxNativeAdView extends FrameLayout {
    MaxAd ad;
    Runnable onClick;

    public MaxNativeAdView(Context context) {
        super(context);
    }

    public MaxAd getAd() {
        return ad;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (onClick == null) return false;
        onClick.run();
        return true;
    }
}
