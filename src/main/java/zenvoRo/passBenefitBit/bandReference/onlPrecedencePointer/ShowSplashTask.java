/*
 * Runnable posted to the UI thread that shows the shared splash view. It does nothing if no view
 * has been created yet or the activity is finishing.
 */
package zenvoRo.passBenefitBit.bandReference.onlPrecedencePointer;

import android.app.Activity;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class ShowSplashTask implements Runnable {

    final Activity activity;

    ShowSplashTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SplashAdManager.adController != null && !activity.isFinishing()) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -36), StringDecoder.decode(new byte[]{}, (byte) -36, new byte[]{}));
            SplashAdManager.adController.show();
        }
    }

}
