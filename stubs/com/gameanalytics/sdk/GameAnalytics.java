package com.gameanalytics.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GameAnalytics SDK (not served here). No network: it keeps the build, the keys it
 * was initialized with and every design event, so that a run shows what reached it. Like the SDK, it
 * drops events sent before {@link #initialize}.
 */
public class GameAnalytics {
    public static String build;
    public static String gameKey;
    public static String secretKey;
    public static final List<String> designEvents = new ArrayList<>();

    public static synchronized void configureBuild(String value) {
        build = value;
    }

    public static synchronized void initialize(Activity activity, String key, String secret) {
        if (activity == null) throw new IllegalArgumentException("activity is null");
        gameKey = key;
        secretKey = secret;
    }

    public static synchronized void addDesignEvent(String eventId) {
        if (gameKey != null) designEvents.add(eventId);
    }

    public static synchronized void addDesignEvent(String eventId, double value) {
        if (gameKey != null) designEvents.add(eventId + "=" + value);
    }

    public static synchronized void reset() {
        build = null;
        gameKey = null;
        secretKey = null;
        designEvents.clear();
    }
}
