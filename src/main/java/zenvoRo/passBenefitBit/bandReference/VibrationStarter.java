/*
 * Plays VibrationState's shared pattern on the device vibrator at once, as the immediate
 * counterpart of DelayedVibrationStarter. It cancels any pending scheduled pattern and appends the
 * firstPulse and 0 entries once. It then copies the list into an array and recomputes
 * totalDuration without the skipCount entries already played. Finally it restarts the vibrator
 * with that array and records lastVibrateTime, logging exceptions rather than rethrowing them.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.os.Vibrator;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

// VIBRATION STARTER
class VibrationStarter implements Runnable {

    final Activity activity;
    final boolean repeat;

    VibrationStarter(Activity activity, boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    @Override
    public void run() {

        try {
            // Drops a scheduled delayed pattern so it cannot fire on top of this one.
            if (VibrationState.pendingRunnable != null) {
                VibrationState.handler.removeCallbacks(VibrationState.pendingRunnable);
            }

            if (VibrationState.vibrationPattern != null) {
                if (!VibrationState.patternPrepared) {
                    VibrationState.vibrationPattern.add(Long.valueOf(VibrationState.firstPulse));
                    VibrationState.vibrationPattern.add((long) 0);
                    VibrationState.patternPrepared = true;
                }

                long[] vibrationPatternTemp = new long[VibrationState.vibrationPattern.size()];
                // For example, a list of [100, 200, 0] sums to 300, and with skipCount 1 the loop
                // below leaves 200.
                VibrationState.totalDuration = 0;
                for (int i = 0; i < VibrationState.vibrationPattern.size(); i++) {
                    vibrationPatternTemp[i] = VibrationState.vibrationPattern.get(i);
                    VibrationState.totalDuration += VibrationState.vibrationPattern.get(i);
                }

                // remove already played patterns from totalDuration.
                for (int i = 0; i < VibrationState.skipCount; i++) {
                    VibrationState.totalDuration -= vibrationPatternTemp[i];
                }

                try {
                    Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)92));
                    // Cancelling first stops any pattern still playing before the new one starts.
                    vibrator.cancel();
                    // A repeat index of 0 loops the whole pattern from its start, and -1 plays it
                    // once.
                    vibrator.vibrate(vibrationPatternTemp, !repeat ? -1 : 0);
                } catch (NullPointerException e) {
                    Logger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)92, new byte[]{}), e.getMessage());
                }
                // Set even when the vibrator call failed with a NullPointerException, because that
                // exception is caught just above.
                VibrationState.lastVibrateTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)92, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)92, new byte[]{}) + e.getMessage());
            Logger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)92, new byte[]{}), e.getMessage());
        }
    }
}
