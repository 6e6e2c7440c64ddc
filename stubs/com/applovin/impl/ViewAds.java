package com.applovin.impl;

import com.applovin.mediation.MaxError;

import java.util.function.Consumer;

/** Stand-in's entry for the view formats (banner, native) in other packages: a request to StandInNetwork. */
public final class ViewAds {
    private ViewAds() {
    }

    public static void load(String adUnitId, Consumer<StandInAd> onClick, Consumer<StandInAd> loaded,
                            Consumer<MaxError> failed) {
        StandInNetwork.request(adUnitId, onClick, loaded, failed);
    }
}
