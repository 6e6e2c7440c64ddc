/*
 * When an ad is dismissed, asks the owning InterstitialManager to load ads again for the saved
 * activity, passing false, false and true as its three flags.
 */
package zenvoRo.moDeviIn.multiEqu.activitytasks;

import android.app.Activity;

import app.ads.overlay.Listener;

class DismissCallback implements Listener {
    final InterstitialManager owner;
    final Activity activity;

    DismissCallback(InterstitialManager interstitialManager, Activity activity) {
        this.owner = interstitialManager;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        owner.loadAdsImpl(activity, false, false, true);
    }
}
