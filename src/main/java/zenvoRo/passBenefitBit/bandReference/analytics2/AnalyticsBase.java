/*
 * Abstract analytics sink: subclasses must implement detail, integer and initialize calls, while
 * the lifecycle hooks and remaining track methods default to doing nothing.
 */
package zenvoRo.passBenefitBit.bandReference.analytics2;

import android.app.Activity;

public abstract class AnalyticsBase {
    abstract void trackEventWithDetail(String event, String detail);

    abstract void trackEventWithInt(String event, int value);

    /**
     * Every member here is package-private, so only subclasses in this package can implement or
     * override them.
     */
    abstract void initialize(Activity activity);

    void onActivityStopped(Activity activity) {
    }

    void onActivityStarted(Activity activity) {
    }

    void onActivityResumed(Activity activity) {
    }

    void onActivityPaused(Activity activity) {
    }

    void onActivityCreated(Activity activity) {
    }

    void trackScreen(String screen) {
    }

    void trackError(String error) {
    }

    void trackSimpleEvent(String what, String value) {
    }

    void trackDesignEvent(String what, String value) {
    }

    void trackDesignEventWithValue(String what, long points) {
    }

    void trackInfo(String info) {
    }

    void trackMessage(String message) {
    }
}
