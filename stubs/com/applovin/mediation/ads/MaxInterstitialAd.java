package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.FullScreenAd;

/** Stand-in for AppLovin MAX's interstitial ad (see com.applovin.impl.FullScreenAd). */
public class MaxInterstitialAd extends FullScreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
