package com.applovin.mediation.adapter.listeners;

/** Stand-in for AppLovin MAX's rewarded adapter listener; the tree uses it as a type only. */
public interface MaxRewardedAdapterListener {
}
