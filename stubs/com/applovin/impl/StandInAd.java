package com.applovin.impl;

import com.applovin.mediation.MaxAd;

import java.util.function.Consumer;

/** Stand-in for an ad that AppLovin MAX loaded (see StandInNetwork); a click goes to the owner's listener. */
public final class StandInAd implements MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final double revenue;
    private final Consumer<StandInAd> onClick;

    StandInAd(String adUnitId, String networkName, double revenue, Consumer<StandInAd> onClick) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.revenue = revenue;
        this.onClick = onClick;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return networkName;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    /** The user clicks this ad. */
    public void click() {
        onClick.accept(this);
    }

    @Override
    public String toString() {
        return networkName + "/" + adUnitId + "/" + revenue;
    }
}
