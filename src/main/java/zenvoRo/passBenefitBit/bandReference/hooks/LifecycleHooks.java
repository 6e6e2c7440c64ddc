/*
 * Static hooks taking an Activity at creation, start and resume; every body is empty, so calling
 * any of them has no effect.
 */
package zenvoRo.passBenefitBit.bandReference.hooks;

import android.app.Activity;
import android.os.Bundle;

public class LifecycleHooks {
    private static final String TAG = "";

    public static void onCreateHook(
            Activity activity
    ) {

    }

    public static void onResumeHook(
            Activity activity,
            Bundle savedInstanceState
    ) {

    }

    public static void onStartHook(
            Activity activity
    ) {

    }

}
