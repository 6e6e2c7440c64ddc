package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.StandInNetwork;
import com.applovin.mediation.MaxMediatedNetworkInfo;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AppLovin MAX SDK object (no network): initialisation completes on the main looper with
 * the device's country, and the one mediated network it carries is com.applovin.impl.StandInNetwork.
 */
public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration(Locale.getDefault().getCountry()));
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public List<MaxMediatedNetworkInfo> getAvailableMediatedNetworks() {
        MaxMediatedNetworkInfo network = () -> StandInNetwork.NAME;
        return Collections.singletonList(network);
    }
}
