package com.applovin.mediation;

/** Stand-in for AppLovin MAX's rewarded-ad callbacks: the reward comes before the ad is hidden. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
