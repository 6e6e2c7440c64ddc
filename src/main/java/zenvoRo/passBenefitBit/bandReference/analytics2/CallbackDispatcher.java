/*
 * Fans analytics calls out to a static registry of AnalyticsBase backends, each stored under a
 * name string. Callers add backends through register. Each broadcast or lifecycle method then
 * walks the whole registry and calls the matching AnalyticsBase method on every non-null backend,
 * passing the same arguments. A backend that throws is logged with its key and skipped, so the
 * rest are still called. All state lives in one static map shared across the process, and the
 * loops follow HashMap iteration order, so the order in which backends are called is not fixed.
 */
package zenvoRo.passBenefitBit.bandReference.analytics2;

import android.app.Activity;
import android.text.TextUtils;

import priveTro.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class CallbackDispatcher {

    /**
     * Log tag for every Logger.log call in this class, built once by StringDecoder when the class
     * loads.
     */
    private final static  String TAG = StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{});
    /**
     * Backends keyed by the name passed to register. Nothing in this class removes an entry, so a
     * backend stays in the registry once it is registered.
     */
    private static HashMap<String, AnalyticsBase> listeners = new HashMap<>();

    /**
     * Passes message unchanged to trackMessage on each backend. With an empty registry the loop
     * does nothing and nothing is logged.
     */
    public static void broadcastMessage(String message) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                // The try wraps only this backend's call. An exception is logged and the loop
                // moves on to the next entry instead of ending the broadcast.
                try {
                    analyticsBase.trackMessage(message);
                } catch (Exception e) {
                    // The log line appends the failing backend's key to a decoded prefix and
                    // attaches the exception, which shows which registration failed.
                    Logger.log(TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    // Hands the activity to every backend so that each can start
    public static void attach(Activity activity) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    // Every backend gets the same Activity. A backend registered after this loop
                    // has run is not initialized by it, so register must come before attach for
                    // that backend to start here.
                    analyticsBase.initialize(activity);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Stores the backend under className. An empty or null className, or a null backend, is only
     * logged and nothing is stored, so later broadcasts never reach it.
     */
    public static void register(String className, AnalyticsBase analyticsBase) {
        if (TextUtils.isEmpty(className) || analyticsBase == null) {
            Logger.log(TAG, StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{}));
        } else {
            // put overwrites any earlier backend with the same key, and that earlier backend
            // receives no further calls from here.
            listeners.put(className, analyticsBase);
        }
    }

    /**
     * Forwards both strings, in the same order, to trackDesignEvent on each backend.
     */
    public static void broadcastPair(String message, String simulator) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.trackDesignEvent(message, simulator);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Forwards message to trackInfo on each backend. Failures are logged per key, as in the other
     * broadcasts.
     */
    public static void broadcastEvent(String message) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.trackInfo(message);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Forwards message and the second string to trackEventWithDetail on each backend.
     */
    public static void broadcastKeyValue(String message, String simulator) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.trackEventWithDetail(message, simulator);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Passes the long value unchanged to trackDesignEventWithValue. No conversion or range check
     * happens here.
     */
    public static void broadcastTimed(String message, long simulator) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.trackDesignEventWithValue(message, simulator);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Forwards both strings to trackSimpleEvent on each backend.
     */
    public static void broadcastTagged(String message, String simulator) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.trackSimpleEvent(message, simulator);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Relays the created step to each backend's onActivityCreated. The Activity reference is
     * passed as given, null included.
     */
    public static void onActivityCreated(Activity message) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.onActivityCreated(message);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Passes the int unchanged to trackEventWithInt on each backend.
     */
    public static void broadcastCounted(String message, int simulator) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.trackEventWithInt(message, simulator);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 111) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Relays the started step to each backend's onActivityStarted with the same Activity.
     */
    public static void onActivityStarted(Activity message) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.onActivityStarted(message);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Relays the resumed step to each backend's onActivityResumed.
     */
    public static void onActivityResumed(Activity message) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.onActivityResumed(message);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Relays the paused step to each backend's onActivityPaused.
     */
    public static void onActivityPaused(Activity message) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.onActivityPaused(message);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Forwards the screen string to trackScreen on each backend, logging any failure with the
     * backend's key.
     */
    public static void broadcastScreen(String message) {
        Iterator<Map.Entry<String, AnalyticsBase>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AnalyticsBase> entry = iterator.next();
            AnalyticsBase analyticsBase = entry.getValue();
            if (analyticsBase != null) {
                try {
                    analyticsBase.trackScreen(message);
                } catch (Exception e) {
                    Logger.log(TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

}
