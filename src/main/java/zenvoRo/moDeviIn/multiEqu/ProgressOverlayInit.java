/*
 * Sets up the banner overlay on the current host activity. It links ad load events to
 * ProgressDriver state and adds a full-screen RelativeLayout container to the activity once. On
 * the first run it also builds shared layout params that place banners at the top or bottom.
 * Handlers that are enabled, or all handlers when the assign state is FORCED, are then started and
 * attached to that container. The state lives in static fields on ProgressDriver, AdOverlayManager
 * and BannerAdBase, so the container and params are built only while they are still null.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import priveTro.StringDecoder;

import app.ads.overlay.AdStateListener;
import app.ads.overlay.BannerAdBase;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;
import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

class ProgressOverlayInit implements Runnable {
    ProgressOverlayInit() {
    }

    @Override
    public void run() {
        if (!RemoteConfig.isNativeAdEnabled()) {
            AdRefreshTimer.markRefreshed();
        }
        ProgressDriver.pending = true;
        AdOverlayManager.currentActivity = (HostActivity) PlatformBridge.getCurrentActivity();
        // Each run replaces the callback. Loaded, failed and started map to animating, progress
        // reset and syncing on ProgressDriver.
        BannerAdBase.setCallback(new AdStateListener() {
            @Override
            public void onLoaded() {
                ProgressDriver.setAnimating(true);
            }

            @Override
            public void onFailed() {
                ProgressDriver.resetProgress();
            }

            @Override
            public void onStarted() {
                ProgressDriver.setSyncing(true);
            }
        });
        if (BannerAdBase.getPrimaryLayout() == null) {
            BannerAdBase.setTopLayout(new RelativeLayout(AdOverlayManager.currentActivity));
            // If showing is already true, the new layout is stored but not added to the activity.
            // This stops a second content view from being stacked while the flag stays set.
            if (!ProgressDriver.showing) {
                ProgressDriver.showing = true;
                AdOverlayManager.currentActivity.addContentView(BannerAdBase.getPrimaryLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (ProgressDriver.layoutParams == null) {
            // Centred horizontally, aligned to the top or bottom of the parent
            ProgressDriver.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ProgressDriver.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ProgressDriver.layoutParams.addRule(ProgressDriver.topAligned ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            Logger.log(ProgressDriver.debugTag, StringDecoder.decodeFirst(new byte[0], new byte[0], (byte) 57) + ProgressDriver.topAligned);
            // Container gravity follows the same topAligned flag as the params rule, so the
            // container and each banner agree on their placement.
            if (ProgressDriver.topAligned) {
                BannerAdBase.getPrimaryLayout().setGravity(Gravity.TOP);
            } else {
                BannerAdBase.getPrimaryLayout().setGravity(Gravity.BOTTOM);
            }
            for (BannerAdBase ad : AdOverlayManager.adHandlers.values()) {
                // When the assign state is FORCED, every handler is started, whatever its own
                // enabled flag says.
                if (ad.isEnabled() || AdOverlayManager.getAssignState() == AssignState.FORCED) {
                    Logger.log(ProgressDriver.debugTag, ad.getAdKey() + StringDecoder.decodeSecond(new byte[0], (byte) 57, new byte[0]));
                    ad.start(AdOverlayManager.currentActivity);
                    // If attaching throws IllegalStateException, the error is logged and the loop
                    // moves on to the next handler.
                    try {
                        ad.attachContainer(BannerAdBase.getPrimaryLayout(), ProgressDriver.layoutParams);
                    } catch (IllegalStateException e) {
                        Logger.log(ProgressDriver.debugTag, StringDecoder.decodeSecond(new byte[0], (byte) 57, new byte[0]));
                    }
                }
            }
        }
    }
}
