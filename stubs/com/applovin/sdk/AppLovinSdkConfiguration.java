package com.applovin.sdk;

/** Stand-in for the configuration AppLovin MAX hands over when it is initialised. */
public class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
