package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded ad (see com.applovin.impl.StandInNetwork): its unit, network and revenue. */
public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
