/*
 * Static bridge that moves analytics and storage calls onto the current Activity's UI thread
 * through small Runnable tasks, and queues events while no Activity exists. initBridge does its
 * setup once per process: it starts the trackers, registers the listeners, then replays queued
 * events. submitEvent either posts a SessionSaveTask or, with no Activity, adds a JSON record to a
 * stored string through queueEvent. flushPendingEvents reads that string back, resubmits each
 * record and clears it. Most other public methods return without doing anything when no Activity
 * is current, so those calls are dropped, not queued.
 */
package zenvoRo.functorPerformance.textClFlush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import priveTro.ByteStrings;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import app.platform.host.ui.HostInfo;

import java.util.HashMap;
import java.util.Map;

import zenvoRo.moDeviIn.activity.AppManager;
import zenvoRo.moDeviIn.activity.ExitCallback;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import app.services.tracking.Tracker;
import app.services.tracking.StateListener;
import zenvoRo.passBenefitBit.bandReference.analytics.EventHub;
import zenvoRo.passBenefitBit.bandReference.analytics.TenjinTracker;
import zenvoRo.passBenefitBit.bandReference.analytics2.AnalyticsInitializer;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBridge {
    private final static String logTag = ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10);
    /**
     * Set by the first initBridge call that gets past the Activity check; later calls log an error
     * and return, so trackers and listeners are not registered twice.
     */
    private static boolean started = false;
    /**
     * Package-visible so other classes in this package can reach it; this class only creates it.
     */
    static Map<String, Long> startTimes = new HashMap<>();
	
	/**
	 * Both listener instances are created once, when the class loads, and registered in
	 * initBridge.
	 */
	private static ExitCallback lifecycleListener = new CurrentActivityHandler();
    private static StateListener stateListener = new ReflectionBypass();
    /**
     * Guard for reportStartupOnce, read and written only inside that synchronized method.
     */
    private static boolean startupReported = false;

    public static void initBridge() {
        // Returning here happens before started is touched, so a later call made while an Activity
        // exists can still do the full setup.
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;

        // Runs on every call that has an Activity, repeated ones included, because it comes before
        // the started check.
        AnalyticsInitializer.init();

        Logger.debug(logTag, ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -10, new byte[]{}));
        if (started) {
            Logger.error(logTag, ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10));
            return;
        }
        // The flag is set before the setup steps, so if one of them throws, later calls still see
        // started and skip the rest of the setup.
        started = true;

        TenjinTracker.initialize(activity.getApplication(), false);
        CallbackDispatcher.attach(activity);
        AppManager.getInstance().addExitCallback(lifecycleListener);
        Tracker.setListener(stateListener);
        // Replay comes last, after the dispatcher and the listeners are attached, so replayed
        // events reach them.
        flushPendingEvents();
    }

    /**
     * The argument is used only as a null check; initBridge looks up the current Activity again on
     * its own.
     */
    public static void checkActivity(Activity activity) {
        Logger.debug(logTag, ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -10, new byte[]{}));
        if (activity != null) {
			initBridge();
		} else {
            Logger.report(logTag, ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10));
		}
    }
	    /**
	     * The stored value is a JSON object holding an array under one key. Each element becomes a
	     * submitEvent call with a prefix put before its value. Because an Activity was current at
	     * the check above, submitEvent normally posts those events instead of queuing them again.
	     */
	    private static void flushPendingEvents() {
        if (PlatformBridge.getCurrentActivity() == null) {
            Logger.reportMessage(ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -10, new byte[]{}));
            return;
        }
        String pending = PlatformBridge.getStringValue(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}), "");
        Logger.debug(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}), pending);
        if (!TextUtils.isEmpty(pending)) {
            JSONArray events = null;
            try {
                JSONObject val = new JSONObject(pending);
                if (val.has(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{})))
                    events = val.getJSONArray(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}));
            } catch (JSONException ex) {
                Logger.report(logTag, ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}) + ex.getMessage());
            }
            // If the text fails to parse or lacks the array, nothing is resubmitted, yet the
            // stored value is still cleared at the end of the method.
            if (events != null) {
                for (int i = 0; i < events.length(); ++i) {
                    JSONObject val = events.optJSONObject(i);
                    Logger.debug(ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10), val.toString());
                    // read, result unused
                    val.optString(ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10));
                    String eventId = val.optString(ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10));
                    String value = val.optString(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}));
                    submitEvent(eventId, ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}) + value);
                }
            }
        }
        // Clearing runs after every resubmission and also when the stored value was empty.
        PlatformBridge.setDeviceConfig(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}), "");
    }

    /**
     * Read-modify-write of the stored string: load it, create the object and the array if absent,
     * add one record holding the id, the value and Tracker.currentState(), and write the whole
     * object back. For example, an empty store becomes an object with a one-element array. On a
     * JSONException the event is logged and lost, and the stored text stays as it was.
     */
    private static void queueEvent(String eventId, String value) {
        String pending = PlatformBridge.getStringValue(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}), "");
        Logger.debug(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}), pending);
        try {
            JSONObject json;
            if (TextUtils.isEmpty(pending))
                json = new JSONObject();
            else
                json = new JSONObject(pending);
            JSONArray events;
            if (json.has(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{})))
                events = json.getJSONArray(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}));
            else {
                events = new JSONArray();
                // The array is put into json before anything is added to it; put keeps the
                // reference, so events.put below still shows up in json.toString().
                json.put(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}), events);
            }
            JSONObject val = new JSONObject();
            val.put(ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10), eventId);
            val.put(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}), value);
            val.put(ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10), Tracker.currentState());
            Logger.debug(ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -10, new byte[]{}), val.toString());
            events.put(val);
            PlatformBridge.setDeviceConfig(ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}), json.toString());
        } catch (JSONException ex) {
            Logger.report(logTag, ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10) + ex.getMessage());
        }
    }
    /**
     * With an Activity the event goes straight to a SessionSaveTask on the UI thread. Without one
     * it is saved by queueEvent, so flushPendingEvents can replay it after initBridge.
     */
    public static void submitEvent(String eventId, String value) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null) {
            Logger.warn(logTag,ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -10));
            queueEvent(eventId, value);
        } else {
            activity.runOnUiThread(new SessionSaveTask(activity, eventId, value));
        }
    }

    /**
     * Like the other posting methods here, drops the call when no Activity is current instead of
     * queuing it.
     */
    public static void writeValue(String key, String value) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new StorageWriteTask(key, value));
    }
    public static void cleanupKey(String key) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;
         activity.runOnUiThread(new KeyCleanupTask(key));
    }

    public static void postDialogEvent(String key, String action) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new DialogEventTask(key, action));
    }

    /**
     * synchronized makes the check and the set of startupReported one atomic step, so concurrent
     * callers produce the startup report at most once per process.
     */
    private static synchronized void reportStartupOnce(Activity activity) {
        if (startupReported)
            return;
        startupReported = true;
        Logger.report(logTag, ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -10, new byte[]{}));
        Logger.report(logTag, ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -10, new byte[]{}));
    }
	@SuppressLint("NamingConventionWarning")
    public static void noOpFirst() {
    }
	@SuppressLint("NamingConventionWarning")
    public static void noOpSecond() {
    }

    public static void resumeActivity() {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null) {
			return;
		}
        activity.runOnUiThread(new ActivityResumeTask(activity));
    }

    /**
     * Calls EventHub directly on the caller's thread with no Activity check, unlike
     * postLevelEvent, which posts a LevelEventTask.
     */
    public static void emitGroupLevel(String group, int level) {
        // broadcast via EventHub
        EventHub.emitGroupEvent(group);
        EventHub.emitLevelEvent(level);
    }

    public static void recordElapsed(String key) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new ElapsedTimeRecorder(key));
    }

    public static void reportVisible() {
        Logger.debug(logTag, ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new ActivityInitTask(activity));
    }

    public static void postLevelEvent(String group, int level) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new LevelEventTask(group, level));
    }

    public static void setEnabled(Activity activity, boolean enabled) {
        // Saves the flag under a fixed key through PlatformBridge.
        PlatformBridge.saveBoolean(ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -10, new byte[]{}), enabled);
    }

	public static void startTimer(String key) {
		Activity activity = PlatformBridge.getCurrentActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new StartTimer(key));
	}
	@SuppressLint("NamingConventionWarning")
    public static void noOpThird() {
    }
    public static void finishKey(String key) {
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;
		 activity.runOnUiThread(new KeyFinishTask(key));
    }

    public static void setOption(boolean enabled){
    }


    public static void reportEvent(String eventName, String action, String label, Double amount, String currency) {
        // Forwards straight to EventHub, with no thread switch and no Activity check; amount is
        // boxed and passed on unchanged.
        EventHub.emitPurchaseEvent(eventName, action, label, amount, currency);
    }
    public static void runUiTask() {
        Logger.warn(logTag, ByteStrings.decodeKeyFirst((byte) -10, new byte[]{}, new byte[]{}));
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new WarnLogTask());
    }
    public static String queryHost(String key) {
        HostInfo.refresh();
        return "";
    }

    static void reportStartup(Activity activity) {
        // Package-private wrapper around reportStartupOnce.
        reportStartupOnce(activity);
    }

    // The names other callers use for submitEvent and writeValue
    public static void blockExiGet(String eventId, String value) {
        submitEvent(eventId, value);
    }

    public static void recordEvent(String eventId, String value) {
        submitEvent(eventId, value);
    }

    public static void post(String eventId, String value) {
        submitEvent(eventId, value);
    }

    public static void sendEvent(String eventId, String value) {
        submitEvent(eventId, value);
    }

    public static void report(String eventId, String value) {
        submitEvent(eventId, value);
    }

    public static void eTrkBool(String eventId, String value) {
        submitEvent(eventId, value);
    }

    public static void logEvent(String eventId, String value) {
        submitEvent(eventId, value);
    }

    public static void dispatch(String eventId, String value) {
        submitEvent(eventId, value);
    }

    public static void setProperty(String key, String value) {
        writeValue(key, value);
    }

}
