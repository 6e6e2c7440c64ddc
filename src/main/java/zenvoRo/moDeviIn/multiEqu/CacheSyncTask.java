/*
 * Each registered banner handler has its key logged and is then asked, in order, to schedule a
 * load, show and refresh; the first exception ends the whole loop.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class CacheSyncTask implements Runnable {
    public CacheSyncTask() {
    }

    @Override
    public void run() {
        try {
            for (BannerAdBase ad : AdOverlayManager.adHandlers.values()) {
                Logger.debug(CacheAssigner.getLogTag(), ad.getAdKey() + StringDecoder.decodeFirst(new byte[0], new byte[0], (byte) -45));
                ad.scheduleLoad();
                ad.showAd2();
                ad.refreshNow();
            }
        } catch (Exception ex) {
            // Only the exception message is logged, so handlers after the failing one are skipped
            // for this run.
            Logger.log(StringDecoder.decodeSecond(new byte[0], (byte) -45, new byte[0]), ex.getMessage());
        }
    }
}
