/*
 * Stops vibration by removing any pending pattern runnable from VibrationState's handler,
 * cancelling the device vibrator, and resetting totalDuration to 0.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.os.Vibrator;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class VibrationCanceler implements Runnable {

    final Activity activity;

    VibrationCanceler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if(VibrationState.pendingRunnable != null) {
            VibrationState.handler.removeCallbacks(VibrationState.pendingRunnable);
        }

        try {
            // A null activity or service shows up as a NullPointerException, which is logged, and
            // totalDuration is then left unchanged.
            Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)-126, new byte[]{}));
            vibrator.cancel();
            VibrationState.totalDuration = 0;
        } catch (NullPointerException e){
            Logger.error(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)-126), e.getMessage());
        }

    }
}
