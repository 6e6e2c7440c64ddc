package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.FullScreenAd;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for AppLovin MAX's rewarded ad, one per unit (see com.applovin.impl.FullScreenAd). */
public class MaxRewardedAd extends FullScreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * The activity argument is ignored here, unlike AppLovin's SDK, which uses it as the context
     * for the ad.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }
}
