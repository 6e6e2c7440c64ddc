/*
 * Runnable that calls reload on every controller in the shared creaAssignmentMu map, without any
 * filtering.
 */
package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.BannerAdBase;

class SyncDelayRunnable implements Runnable {
    @Override
    public void run() {
        for (final BannerAdBase adController : creaAssignmentMu.adControllers.values()) {
            adController.reload();
        }
    }
}
