/*
 * Handles the native-ad loader's callbacks for one slot of a NativeAdManager. When an ad loads,
 * its view is kept, and an AdItem is built holding the ad, its position, the loader and the view
 * wrapped by NativeAdManager.wrap. The item is added to the slot, where add numbers it by the
 * slot's current size. Failures are only logged. Clicks are logged and passed to the manager with
 * their position and slot.
 */
package app.ads.overlay;

import android.content.Context;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import common.core.support.crypto.AppLog;

/** A slot's native-ad callbacks (NativeAdManager.load): loaded ads join the slot, clicks are reported. */
class NativeAdListener extends BaseNativeAdListener {
    private final MaxNativeAdLoader loader;
    private final Context context;
    /**
     * The view from the latest load, because onLoaded gets only the ad; it may be null, and wrap
     * then gives an empty layout.
     */
    private MaxNativeAdView view;

    NativeAdListener(NativeAdManager manager, int slot, MaxNativeAdLoader loader, Context context) {
        super(manager, slot);
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // Set before super runs, so the view is already stored when the base class handles the
        // load.
        this.view = maxNativeAdView;
        super.onNativeAdLoaded(maxNativeAdView, maxAd);
    }

    @Override
    public void onLoaded(int position, int slot, MaxAd maxAd) {
        AdItem<AdConfig> item = new AdItem<>();
        item.setData(new AdConfig(maxAd, position, loader));
        item.setView(NativeAdManager.wrap(context, view));
        item.setLoading(false);
        item.setVisible(true);
        manager.add(slot, item);
    }

    @Override
    public void onLoadFailed(MaxError maxError, int position, int slot) {
        AppLog.log(manager.logTag, slot + " " + maxError);
    }

    @Override
    public void onClicked(int position, int slot, MaxAd maxAd) {
        AppLog.log(manager.logTag, slot + " " + position);
        manager.clicked(position, slot);
    }
}
