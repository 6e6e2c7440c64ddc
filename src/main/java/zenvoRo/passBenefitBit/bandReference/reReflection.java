package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

/**
 * The bridge between the engine helpers of this package and the host: the current activity, the game-thread
 * queue and the app context are the host's (through PlatformBridge); results go to the engine through the
 * natives. It also holds the vibration pattern being recorded (PairRecorder) and whether the host is paused.
 */
public class reReflection {
    /** True while the host is paused (orientation changes wait). */
    public static boolean paused;
    /** Recorded vibration pattern: 0, then the durations and pauses (see PairRecorder). */
    static ArrayList<Long> valueList;
    /** The pattern's tail (first pause, 0) was appended for playing and goes before the next pair. */
    static boolean replaceLastPair;
    /** The first pair's pause, played at the pattern's end. */
    static long startValue;

    public static Activity currentActivity() {
        return PlatformBridge.getCurrentActivity();
    }

    public static Context getContext() {
        return PlatformBridge.getContext();
    }

    /** Runs a task on the game thread. */
    public static void queueTask(Runnable task) {
        PlatformBridge.postRunnable(task);
    }

    /** The ads' cache start-up has run (multiEqu.StartupTask). */
    public static boolean started;

    public static void setStarted(boolean value) {
        started = value;
    }

    /** An ad report (a network name, or a value) for the game's analytics. */
    public static void logEvent(String event, String value) {
        zenvoRo.functorPerformance.textClFlush.EventBridge.submitEvent(event, value);
    }

    /** A change of a protected value (customModifierRadio) by an amount, reported under its channel name. */
    public static void reportChannel(String event, String channel, int amount) {
        zenvoRo.functorPerformance.textClFlush.EventBridge.submitEvent(event, channel + ":" + amount);
    }

    /** Saves an image file to the gallery on the game thread; the engine hears the result (SaveImageTask). */
    public static void saveImage(String path) {
        Activity activity = currentActivity();
        if (activity == null) return;
        queueTask(new SaveImageTask(activity, path));
    }

    /** A result (by name) for the engine. */
    static native void notifyResult(String result);

    /** Text flushed to the engine (FlushTask). */
    static native void flushDefineSubscript(String text);

    /** A dialog or command action (by name) for the engine. */
    public static native void handleAction(String action);
}
