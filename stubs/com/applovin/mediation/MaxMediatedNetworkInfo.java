package com.applovin.mediation;

/** Stand-in for AppLovin MAX's description of a network the app carries. */
public interface MaxMediatedNetworkInfo {
    String getName();
}
