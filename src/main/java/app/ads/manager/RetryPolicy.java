package app.ads.manager;

import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/** Whether the cache ads are requested again when none is ready (the remote retry switch). */
public class RetryPolicy {
    public static boolean isActive() {
        return RemoteConfig.isRetryEnabled();
    }
}
