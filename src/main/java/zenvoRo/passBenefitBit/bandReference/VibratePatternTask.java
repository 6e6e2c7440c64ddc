/*
 * Plays a pattern that was held back. It clears the pending marker, takes the vibrator from the
 * owner's activity, stops any running vibration, then plays the pattern once or repeating and
 * records when it began.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.Context;
import android.os.Vibrator;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/** Plays a pattern that DelayedVibrationStarter put off, with its activity and repeat flag. */
class VibratePatternTask implements Runnable {
    final DelayedVibrationStarter owner;
    final long[] pattern;

    VibratePatternTask(DelayedVibrationStarter owner, long[] pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        // Cleared first, so the delayed start counts as used even when no vibrator is found.
        VibrationState.pendingRunnable = null;
        Vibrator vibrator = (Vibrator) owner.activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            Logger.error(VibrationState.TAG, "no vibrator");
            return;
        }
        vibrator.cancel();
        // A repeat index of 0 loops from the start of the pattern; -1 plays it once.
        vibrator.vibrate(pattern, owner.repeat ? 0 : -1);
        // whenDone waits from this time plus totalDuration before it tells the engine.
        VibrationState.lastVibrateTime = System.currentTimeMillis();
    }
}
