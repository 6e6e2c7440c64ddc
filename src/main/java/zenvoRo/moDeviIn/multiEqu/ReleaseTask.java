/*
 * A Runnable that logs under the RobustnessController tag and then, for each registered banner
 * handler in turn, runs its show, load and refresh scheduling calls in a fixed order.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class ReleaseTask implements Runnable {
    @Override
    public void run() {
        Logger.debug(RobustnessController.getLogTag(), StringDecoder.decodeThird(new byte[]{}, (byte) -23, new byte[]{}));
        for (BannerAdBase handler : AdCoordinator.adHandlers.values()) {
            handler.scheduleShow();
            handler.loadAdWithDelay();
            handler.requestLoad2();
            handler.scheduleLoad();
            handler.requestShow();
            handler.scheduleRefresh();
        }
    }
}
