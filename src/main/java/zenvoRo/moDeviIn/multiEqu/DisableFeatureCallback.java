package zenvoRo.moDeviIn.multiEqu;

import app.ads.overlay.AdHiddenListener;

/**
 * The full-screen ads' callback (BannerAdBase.setAdCallback): when a full-screen ad has gone, the full-screen
 * init (DeviceInitTask) runs again, so that every network loads its full-screen ads anew.
 */
public class DisableFeatureCallback implements AdHiddenListener {
    final Runnable initTask;

    DisableFeatureCallback(Runnable initTask) {
        this.initTask = initTask;
    }

    @Override
    public void onAdHidden() {
        creaAssignmentMu.post(initTask);
    }
}
