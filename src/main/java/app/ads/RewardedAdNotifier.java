/*
 * Deprecated static hooks that take an AppLovin rewarded-ad listener and a non-null ad; both
 * bodies are empty, so the listener is never called.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

public final class RewardedAdNotifier {

    @Deprecated
    public static void notifyRewardedAdShown(MaxRewardedAdListener listener,
            @NonNull MaxAd ad) {
    }

    @Deprecated
    public static void notifyRewardedAdHidden(MaxRewardedAdListener listener,
            @NonNull MaxAd ad) {
    }
}
