/*
 * Resets and reloads all registered ad controllers, then picks at most one to preload and show. It
 * goes past the reset only when the registry is flagged or the trial in UnlockController has
 * expired. In the two ranked modes it walks the video ads list from AdRegistry in order and takes
 * the first item whose controller exists, allows a click and is enabled. In other modes it takes
 * the first controller in the registry map that allows a click. A chosen ad raises the attempt
 * count and may be marked as shown through BannerAdBase.
 */
package zenvoRo.moDeviIn.multiEqu.activitytasks;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;
import app.ads.overlay.RankedItem;

import java.util.ArrayList;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import sdk.mediation.resources.crypto.LogUtil;
import zenvoRo.moDeviIn.multiEqu.AssignState;
import sdk.mediation.manager.AdRegistry;

class ConnectionTask implements Runnable {

    final UnlockController controller;

    ConnectionTask(UnlockController unlockController) {
        this.controller = unlockController;
    }

    @Override
    public void run() {
        // Reset and reload every registered controller before choosing one to show.
        for(BannerAdBase ad : AdRegistry.controllers.values()) {
            LogUtil.error(StringDecoder.decodeMiddle(new byte[]{}, (byte) 0x14, new byte[]{}), ad.getAdKey() + StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}));
            // Priority drops back to zero for every controller on each run, before its new load
            // starts.
            ad.setPriority(0);
            ad.loadAd(AdRegistry.currentActivity);
        }
        // When the registry is flagged, only a debug line is written and the trial check is
        // skipped, so the show path runs either way.
        if(AdRegistry.flagged) {
            LogUtil.debug(UnlockController.logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14));
        } else if (!UnlockController.isTrialExpired()) {
            return;
        }
        EventBridge.dispatch(StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}), null);
        if (AdRegistry.getMode() == AssignState.RANKED || AdRegistry.getMode() == AssignState.RANKED_ALTERNATE) {
            LogUtil.debug(UnlockController.logTag, StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}));
            // List order decides which ad wins, because the first usable item ends the whole run.
            ArrayList<RankedItem> list = AdRegistry.getVideoAds();
            for (int i = 0; i < list.size(); i++) {
                RankedItem item = list.get(i);
                LogUtil.debug(UnlockController.logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 0x14, new byte[]{}) + item.getName());
                try {
                    BannerAdBase ad = AdRegistry.controllers.get(item.getName());
                    // An item with no controller under its name, or whose controller refuses the
                    // click or is disabled, is skipped for the next item.
                    if (ad != null && ad.isClickAllowed(AdRegistry.currentActivity) && ad.isEnabled()) {
                        EventBridge.dispatch(StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}), ad.getAdKey());
                        ad.preload(AdRegistry.currentActivity);
                        // The hit count and the attempt count rise only for the ad that was
                        // preloaded.
                        item.recordHit();
                        AdRegistry.incrementAttempts();
                        // Both branches return, and markShown is called only when flagValid is
                        // false.
                        if (!UnlockController.flagValid) {
                            BannerAdBase.markShown();
                            return;
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.error(UnlockController.logTag, e.getMessage());
                }
            }
            // An empty list returns without the two closing dispatches, while a non-empty list
            // with no usable item sends both.
            if (list.size() == 0) {
                return;
            }
            EventBridge.dispatch(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14), null);
            EventBridge.dispatch(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14), null);
            return;
        }
        // Outside the ranked modes, the map's iteration order decides which controller is tried
        // first, and the enabled check is not made here.
        for (BannerAdBase ad2 : AdRegistry.controllers.values()) {
            if (ad2.isClickAllowed(AdRegistry.currentActivity)) {
                LogUtil.debug(UnlockController.logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 0x14, new byte[]{}) + ad2.getAdKey());
                ad2.preload(AdRegistry.currentActivity);
                AdRegistry.incrementAttempts();
                EventBridge.dispatch(StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}), ad2.getAdKey());
                if (!UnlockController.flagValid) {
                    BannerAdBase.markShown();
                    return;
                } else {
                    return;
                }
            }
        }
        // Reached only when no controller allowed a click, which includes an empty registry.
        EventBridge.dispatch(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14), null);
        EventBridge.dispatch(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14), null);
    }
}
