/*
 * Runnable posted to the UI thread by SplashAdManager. It creates the shared SplashAdView on first
 * run and stores it in SplashAdManager.adController. It then starts a load unless that view
 * already reports being loaded, logging each branch.
 */
package zenvoRo.passBenefitBit.bandReference.onlPrecedencePointer;

import android.app.Activity;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.image.SplashAdView;

class LoadAdTask implements Runnable {

    /**
     * Used only when the view is first created, so later tasks reuse a view bound to the earlier
     * activity.
     */
    final Activity activity;

    LoadAdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -36), StringDecoder.decode(new byte[]{}, (byte) -36, new byte[]{}));
        if (SplashAdManager.adController == null) {
            SplashAdManager.adController = new SplashAdView(activity, "", StringDecoder.decode(new byte[]{}, (byte) -36, new byte[]{}));
        }
        // The else branch runs when the shared view has already loaded, so repeated load requests
        // do not start a second load.
        if (SplashAdManager.adController != null && !SplashAdManager.adController.isLoaded()) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -36), StringDecoder.decode((byte) -36, new byte[]{}, new byte[]{}));
            SplashAdManager.adController.load();
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -36), StringDecoder.decode(new byte[]{}, (byte) -36, new byte[]{}));
        }
    }

}
