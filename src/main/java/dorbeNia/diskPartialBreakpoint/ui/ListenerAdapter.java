/*
 * Of these application lifecycle callbacks, only two do work: resume prepares ReflectionHelper
 * with the activity and destroy releases it; all the rest are empty.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import zenvoRo.passBenefitBit.bandReference.ReflectionHelper;

/** Tells {@link ReflectionHelper} which activity is in front. */
class ListenerAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Called on every resume, including a return from the background, not only the first.
        ReflectionHelper.prepare(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Paired with prepare; pause and stop leave the activity prepared until destroy.
        ReflectionHelper.release(activity);
    }
}
