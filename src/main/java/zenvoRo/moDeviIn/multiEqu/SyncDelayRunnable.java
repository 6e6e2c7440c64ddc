package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.controller.AdController;

class SyncDelayRunnable implements Runnable {
    @Override
    public void run() {
        for (final AdController adController : creaAssignmentMu.adControllers.values()) {
            adController.reload();
        }
    }
}
