package zenvoRo.moDeviIn.multiEqu;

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
            if (!ProgressDriver.showing) {
                ProgressDriver.showing = true;
                AdOverlayManager.currentActivity.addContentView(BannerAdBase.getPrimaryLayout(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (ProgressDriver.layoutParams == null) {
            // Centred horizontally, aligned to the top (10) or bottom (12) of the parent
            ProgressDriver.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            ProgressDriver.layoutParams.addRule(14);
            ProgressDriver.layoutParams.addRule(ProgressDriver.topAligned ? 10 : 12);
            Logger.log(ProgressDriver.debugTag, StringDecoder.decodeFirst(new byte[0], new byte[0], (byte) 57) + ProgressDriver.topAligned);
            if (ProgressDriver.topAligned) {
                BannerAdBase.getPrimaryLayout().setGravity(48);
            } else {
                BannerAdBase.getPrimaryLayout().setGravity(80);
            }
            for (BannerAdBase ad : AdOverlayManager.adHandlers.values()) {
                if (ad.isEnabled() || AdOverlayManager.getAssignState() == AssignState.FORCED) {
                    Logger.log(ProgressDriver.debugTag, ad.getAdKey() + StringDecoder.decodeSecond(new byte[0], (byte) 57, new byte[0]));
                    ad.start(AdOverlayManager.currentActivity);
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
