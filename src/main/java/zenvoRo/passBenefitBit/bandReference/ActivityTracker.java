package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;

import zenvoRo.functorPerformance.textClFlush.EventBridge;

/**
 * The current activity under the name the ad and splash code use (reReflection.currentActivity()), and the
 * ad reports, which go to the event bridge.
 */
public class ActivityTracker extends reReflection {

    public static Activity getCurrentActivity() {
        return currentActivity();
    }

    public static void reportEvent(String event, String value) {
        EventBridge.submitEvent(event, value);
    }
}
