/*
 * Walks every registered banner in AdRegistry.adHandlers. For each one that is enabled, and for
 * all of them whenever the registry mode is AssignState.FORCED, it calls showWhenReady if the ad
 * is not closed and prepareShow if it is not dismissed, both on AdRegistry.currentActivity. Each
 * step is logged. Any exception stops the pass and is logged rather than reaching the thread that
 * runs the task.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class ChannelMonitorTask implements Runnable {

    final AppSessionManager manager;

    ChannelMonitorTask(AppSessionManager owner) {
        this.manager = owner;
    }

    @Override
    public void run() {
        try {
            Logger.debug(AppSessionManager.TAG, StringDecoder.decode(new byte[]{}, (byte) 0xF5, new byte[]{}) + AdRegistry.adHandlers.values().size());
            for (BannerAdBase ad : AdRegistry.adHandlers.values()) {
                Logger.debug(AppSessionManager.TAG, StringDecoder.decode((byte) 0xF5, new byte[]{}, new byte[]{}) + ad.isEnabled() + StringDecoder.decode((byte) 0xF5, new byte[]{}, new byte[]{}) + AdRegistry.getMode());
                if (ad.isEnabled() || AdRegistry.getMode() == AssignState.FORCED) {
                    // The two checks are independent, so an ad that is neither closed nor
                    // dismissed gets both calls, showWhenReady first.
                    if (!ad.isClosed()) {
                        Logger.warn(AppSessionManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xF5) + ad.getAdKey() + StringDecoder.decode(new byte[]{}, (byte) 0xF5, new byte[]{}));
                        ad.showWhenReady(AdRegistry.currentActivity);
                    }
                    if (!ad.isDismissed()) {
                        Logger.warn(AppSessionManager.TAG, StringDecoder.decode(new byte[]{}, (byte) 0xF5, new byte[]{}) + ad.getAdKey() + StringDecoder.decode(new byte[]{}, (byte) 0xF5, new byte[]{}));
                        ad.prepareShow(AdRegistry.currentActivity);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0xF5), e.getMessage());
        }
    }
}
