/*
 * Entry points for the splash ad. Both methods fetch the current activity and post a task to its
 * UI thread, so the shared view is created and used on the main thread. showSplashAd has no effect
 * until loadSplashAd's task has created the view.
 */
package zenvoRo.passBenefitBit.bandReference.onlPrecedencePointer;

import android.app.Activity;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.ActivityTracker;
import zenvoRo.passBenefitBit.bandReference.image.SplashAdView;

public class SplashAdManager {
    private static final String TAG = "imSignSoftware";
    /**
     * Package-private so LoadAdTask can create it and ShowSplashTask can read it; stays null until
     * the first load task runs.
     */
    static SplashAdView adController;

    public static void loadSplashAd() {
        Activity act = ActivityTracker.currentActivity();
        // With no current activity the request is dropped silently; nothing is queued for later.
        if (act != null) {
            act.runOnUiThread(new LoadAdTask(act));
        }
    }

    public static void showSplashAd() {
        Logger.debug(StringDecoder.decode((byte) 42, new byte[]{}, new byte[]{}), StringDecoder.decode((byte) 42, new byte[]{}, new byte[]{}));
        Activity act = ActivityTracker.currentActivity();
        if (act != null) {
            act.runOnUiThread(new ShowSplashTask(act));
        }
    }

}
