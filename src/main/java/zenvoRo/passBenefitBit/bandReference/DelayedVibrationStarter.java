/*
 * Schedules VibrationState's shared pattern to play after a delay rather than at once. It
 * finalizes the pattern list once and copies it into an array. It then recomputes totalDuration
 * without the entries already played and posts a VibratePatternTask on VibrationState.handler
 * after delayMillis. Any earlier pending runnable is removed first, so only one scheduled pattern
 * is outstanding, and exceptions are logged rather than thrown.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.os.Handler;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

// VIBRATION STARTER
class DelayedVibrationStarter implements Runnable {

    final Activity activity;
    final boolean repeat;
    final long delayMillis;

    DelayedVibrationStarter(Activity activity, boolean repeat, long delayMillis) {
        this.activity = activity;
        this.repeat = repeat;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {

        try {
            // Cancels any earlier scheduled pattern, which relies on handler being set whenever
            // pendingRunnable is.
            if (VibrationState.pendingRunnable != null) {
                VibrationState.handler.removeCallbacks(VibrationState.pendingRunnable);
            }

            if (VibrationState.vibrationPattern != null) {
                // patternPrepared ensures the firstPulse entry and the trailing 0 are appended
                // only once across calls, so repeated runs do not grow the list.
                if (!VibrationState.patternPrepared) {
                    VibrationState.vibrationPattern.add(Long.valueOf(VibrationState.firstPulse));
                    VibrationState.vibrationPattern.add((long) 0);
                    VibrationState.patternPrepared = true;
                }

                long[] vibrationPatternTemp = new long[VibrationState.vibrationPattern.size()];
                // totalDuration is reset before summing; for example, a list of [200, 100, 300, 0]
                // gives 600.
                VibrationState.totalDuration = 0;
                for (int i = 0; i < VibrationState.vibrationPattern.size(); i++) {
                    vibrationPatternTemp[i] = VibrationState.vibrationPattern.get(i);
                    VibrationState.totalDuration += VibrationState.vibrationPattern.get(i);
                }

                // remove already played patterns from totalDuration.
                for (int i = 0; i < VibrationState.skipCount; i++) {
                    VibrationState.totalDuration -= vibrationPatternTemp[i];
                }

                // The handler is created lazily on the calling thread, so the first run has to
                // happen on a thread that has a Looper.
                if (VibrationState.handler == null) {
                    VibrationState.handler = new Handler();
                }

                if (VibrationState.pendingRunnable != null) {
                    VibrationState.handler.removeCallbacks(VibrationState.pendingRunnable);
                }
                // The task gets this starter and the copied array, so later changes to the list do
                // not affect the scheduled pattern.
                VibrationState.pendingRunnable = new VibratePatternTask(this, vibrationPatternTemp);
                VibrationState.handler.postDelayed(VibrationState.pendingRunnable, delayMillis);

            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)92, new byte[]{}), StringDecoder.decodeKeyFirst((byte)92, new byte[]{}, new byte[]{}) + e.getMessage());
            Logger.error(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)92, new byte[]{}), e.getMessage());
        }
    }
}
