/*
 * A Runnable that calls onStop2 on every registered banner handler and then clears the
 * AdRefreshTimer force-refresh flag.
 */
package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.BannerAdBase;

class ClearTask implements Runnable {
    @Override
    public void run() {
        for (BannerAdBase b : AdCoordinator.adHandlers.values()) {
            b.onStop2();
        }
        AdRefreshTimer.forceRefresh = false;
    }
}
