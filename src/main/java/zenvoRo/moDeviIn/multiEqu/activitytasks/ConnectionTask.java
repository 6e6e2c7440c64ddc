package zenvoRo.moDeviIn.multiEqu.activitytasks;

import priveTro.StringDecoder;

import app.ads.overlay.base.AdController;
import app.ads.overlay.RankedItem;

import java.util.ArrayList;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import sdk.mediation.resources.crypto.LogUtil;
import sdk.mediation.manager.Mode;
import sdk.mediation.manager.AdRegistry;

class ConnectionTask implements Runnable {

    final UnlockController controller;

    ConnectionTask(UnlockController unlockController) {
        this.controller = unlockController;
    }

    @Override
    public void run() {
        // Reset and reload every registered controller before choosing one to show.
        for(AdController ad : AdRegistry.controllers.values()) {
            LogUtil.error(StringDecoder.decodeMiddle(new byte[]{}, (byte) 0x14, new byte[]{}), ad.getAdKey() + StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}));
            ad.setPriority(0);
            ad.loadAd(AdRegistry.activity);
        }
        if(AdRegistry.flagged) {
            LogUtil.debug(UnlockController.logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14));
        } else if (!UnlockController.isTrialExpired()) {
            return;
        }
        EventBridge.dispatch(StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}), null);
        if (AdRegistry.getMode() == Mode.RANKED || AdRegistry.getMode() == Mode.SEQUENTIAL) {
            LogUtil.debug(UnlockController.logTag, StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}));
            ArrayList<RankedItem> list = AdRegistry.getVideoAds();
            for (int i = 0; i < list.size(); i++) {
                RankedItem item = list.get(i);
                LogUtil.debug(UnlockController.logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 0x14, new byte[]{}) + item.getName());
                try {
                    AdController ad = AdRegistry.controllers.get(item.getName());
                    if (ad != null && ad.isClickAllowed(AdRegistry.activity) && ad.isEnabled()) {
                        EventBridge.dispatch(StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}), ad.getAdKey());
                        ad.preload(AdRegistry.activity);
                        item.recordHit();
                        AdRegistry.incrementAttempts();
                        if (!UnlockController.flagValid) {
                            AdController.markShown();
                            return;
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.error(UnlockController.logTag, e.getMessage());
                }
            }
            if (list.size() == 0) {
                return;
            }
            EventBridge.dispatch(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14), null);
            EventBridge.dispatch(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14), null);
            return;
        }
        for (AdController ad2 : AdRegistry.controllers.values()) {
            if (ad2.isClickAllowed(AdRegistry.activity)) {
                LogUtil.debug(UnlockController.logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 0x14, new byte[]{}) + ad2.getAdKey());
                ad2.preload(AdRegistry.activity);
                AdRegistry.incrementAttempts();
                EventBridge.dispatch(StringDecoder.decodeLeading((byte) 0x14, new byte[]{}, new byte[]{}), ad2.getAdKey());
                if (!UnlockController.flagValid) {
                    AdController.markShown();
                    return;
                } else {
                    return;
                }
            }
        }
        EventBridge.dispatch(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14), null);
        EventBridge.dispatch(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 0x14), null);
    }
}
