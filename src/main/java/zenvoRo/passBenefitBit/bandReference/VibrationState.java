package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Vibration patterns for the engine. The engine records (pause, duration) pairs in milliseconds (PairRecorder,
 * into reReflection's pattern), then plays the pattern now or after a delay, once or repeating, or cancels it;
 * whenDone tells the engine (taskCandidate) once the pattern has played. All of it runs on the UI thread.
 */
public class VibrationState {
    static final String TAG = "VibrationState";

    static Handler handler;
    static Runnable pendingRunnable;
    /** The pattern being played: reReflection's recorded list, with the first pause moved to the end. */
    static List<Long> vibrationPattern;
    static boolean patternPrepared;
    static long firstPulse;
    static long totalDuration;
    static int skipCount;
    static long lastVibrateTime;

    static Context getCurrentContext() {
        return reReflection.currentActivity();
    }

    /** Adds one pair to the recorded pattern: a pause, then a vibration, in milliseconds. */
    public static void addPair(int pauseMs, int durationMs) {
        Activity act = reReflection.currentActivity();
        if (act != null) act.runOnUiThread(new PairRecorder(pauseMs, durationMs));
    }

    /** Forgets the recorded pattern. */
    public static void clear() {
        Activity act = reReflection.currentActivity();
        if (act == null) return;
        act.runOnUiThread(() -> {
            reReflection.valueList = null;
            reReflection.replaceLastPair = false;
            reReflection.startValue = 0;
            skipCount = 0;
        });
    }

    public static void start(boolean repeat) {
        Activity act = reReflection.currentActivity();
        if (act != null) play(act, new VibrationStarter(act, repeat));
    }

    public static void startDelayed(boolean repeat, long delayMs) {
        Activity act = reReflection.currentActivity();
        if (act != null) play(act, new DelayedVibrationStarter(act, repeat, delayMs));
    }

    public static void cancel() {
        Activity act = reReflection.currentActivity();
        if (act != null) act.runOnUiThread(new VibrationCanceler(act));
    }

    /** Once the pattern now playing has run its length, the engine hears name and id (TaskRunner). */
    public static void whenDone(final String name, final int id) {
        Activity act = reReflection.currentActivity();
        if (act == null) return;
        act.runOnUiThread(() -> {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            long left = Math.max(0, lastVibrateTime + totalDuration - System.currentTimeMillis());
            handler.postDelayed(() -> reReflection.queueTask(new TaskRunner(name, id)), left);
        });
    }

    /** Plays reReflection's recorded pattern through a starter; the starter's tail mark goes back with it. */
    private static void play(Activity act, final Runnable starter) {
        act.runOnUiThread(() -> {
            vibrationPattern = reReflection.valueList;
            firstPulse = reReflection.startValue;
            patternPrepared = reReflection.replaceLastPair;
            starter.run();
            reReflection.replaceLastPair = patternPrepared;
        });
    }

    /** The engine hears that the pattern it named has played. */
    static native void taskCandidate(String name, int id);
}
