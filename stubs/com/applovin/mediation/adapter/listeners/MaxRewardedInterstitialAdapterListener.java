package com.applovin.mediation.adapter.listeners;

/** Stand-in for AppLovin MAX's rewarded-interstitial adapter listener; the tree uses it as a type only. */
public interface MaxRewardedInterstitialAdapterListener {
}
