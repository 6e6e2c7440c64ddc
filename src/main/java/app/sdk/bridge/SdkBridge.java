package app.sdk.bridge;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.multiEqu.creaAssignmentMu;

/** The cache ads' bridge to the ad SDK (initialisation) and to the game's reports (EventBridge). */
public class SdkBridge {
    public static boolean isInitialized() {
        Activity activity = PlatformBridge.getCurrentActivity();
        return activity != null && AppLovinSdk.getInstance(activity).isInitialized();
    }

    /** Initialises the ad SDK after the delay, when enabled. */
    public static void initialize(boolean enabled, int delayMs) {
        if (!enabled) return;
        creaAssignmentMu.runOnUiDelayed(() -> {
            if (creaAssignmentMu.currentActivity == null) creaAssignmentMu.currentActivity = PlatformBridge.getCurrentActivity();
            if (!isInitialized()) creaAssignmentMu.init();
        }, delayMs);
    }

    public static void track(String event) {
        EventBridge.submitEvent(event, null);
    }

    public static void trackWithValue(String event, String value) {
        EventBridge.submitEvent(event, value);
    }
}
