/*
 * Adapts the AppLovin MaxNativeAdListener callbacks to three abstract hooks, each of which
 * receives the slot given at construction. A click is resolved to a position through the manager's
 * findAdPosition, while load success and failure always report position 0. A successful load also
 * logs the slot and the ad's network name under the manager's log tag.
 */
package app.ads.overlay;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import priveTro.StringDecoder;

import common.core.support.crypto.AppLog;

abstract class BaseNativeAdListener extends MaxNativeAdListener {
    final NativeAdManager manager;
    private final int slot;

    public BaseNativeAdListener(NativeAdManager manager, int slot) {
        this.manager = manager;
        this.slot = slot;
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
        onClicked(manager.findAdPosition(slot, maxAd), slot, maxAd);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        onLoadFailed(error, 0, slot);
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // The rendered view argument is ignored; only the MaxAd is passed on.
        onLoaded(0, slot, maxAd);
        AppLog.log(this.manager.logTag, slot + StringDecoder.decodeKeyFirst((byte) -6, new byte[]{}, new byte[]{}) + maxAd.getNetworkName());
    }

    public abstract void onLoaded(int position, int slot, MaxAd maxAd);

    public abstract void onLoadFailed(MaxError maxError, int position, int slot);

    public abstract void onClicked(int position, int slot, MaxAd maxAd);
}
