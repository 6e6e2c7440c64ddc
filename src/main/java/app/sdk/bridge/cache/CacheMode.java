package app.sdk.bridge.cache;

import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/** Whether the cache ads are chosen by auction (CacheAssignment): the remote setting "ads_cache_mode". */
public class CacheMode {
    public static final String KEY = "ads_cache_mode";

    public static boolean isActive() {
        return RemoteConfig.getBoolean(KEY, false);
    }
}
