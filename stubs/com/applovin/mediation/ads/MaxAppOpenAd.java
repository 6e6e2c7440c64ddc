package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.FullScreenAd;

/** Stand-in for AppLovin MAX's app-open ad (see com.applovin.impl.FullScreenAd). */
public class MaxAppOpenAd extends FullScreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
