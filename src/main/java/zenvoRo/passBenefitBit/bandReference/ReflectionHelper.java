package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.app.Application;

import zenvoRo.moDeviIn.activity.AppManager;

/**
 * Knows the current activity: the top of the activity registry, else the one last prepared or resumed.
 */
public final class ReflectionHelper {
    private static Activity current;
    private static Application.ActivityLifecycleCallbacks listener;
    private static Application application;

    private ReflectionHelper() {
    }

    /** Follows the activities' lifecycle through the listener (one at a time). */
    public static synchronized void registerListener(Application.ActivityLifecycleCallbacks l) {
        Activity activity = getActivity();
        if (activity == null) return;
        if (application != null && listener != null) {
            application.unregisterActivityLifecycleCallbacks(listener);
        }
        application = activity.getApplication();
        listener = l;
        application.registerActivityLifecycleCallbacks(l);
    }

    public static synchronized void prepare(Activity activity) {
        current = activity;
    }

    /** Forgets the activity when it goes away. */
    public static synchronized void release(Activity activity) {
        if (current == activity) current = null;
    }

    public static synchronized Activity getActivity() {
        Activity top = AppManager.getInstance().getTopActivity();
        return top != null ? top : current;
    }

    /** The current activity's class and package, as "class@package"; "" without one. */
    public static String getMemberCombo() {
        Activity activity = getActivity();
        return activity == null ? "" : activity.getClass().getName() + "@" + activity.getPackageName();
    }
}
