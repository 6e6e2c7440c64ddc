/*
 * Runnable that, when AdStateHolder.background is set or SessionGuard.hasPlayableCandidate() is
 * true, sets CacheStartup.functionalityPending and calls load() on each controller in
 * AdStateHolder.adHandlers; otherwise it logs an error and calls CacheStartup.onLoadBlocked().
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class AdLoadRunnable implements Runnable {
    @Override
    public void run() {
        if (AdStateHolder.background || SessionGuard.hasPlayableCandidate()) {
            CacheStartup.functionalityPending = true;
            // An exception from any controller ends the loop, so the controllers after it in the
            // map's order are not loaded on this run; only the message is logged.
            try {
                for (BannerAdBase adController : AdStateHolder.adHandlers.values()) {
                    Logger.debug(CacheStartup.getTag(), adController.getAdKey() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -44));
                    adController.load();
                }
            } catch (Exception e) {
                Logger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}), e.getMessage());
            }
        } else {
            Logger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -44, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -44, new byte[]{}, new byte[]{}));
            CacheStartup.onLoadBlocked();
        }
    }
}
