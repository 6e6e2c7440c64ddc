package zenvoRo.passBenefitBit.bandReference;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gameanalytics.sdk.GameAnalytics;
import com.tenjin.android.TenjinSDK;

import app.services.tracking.Tracker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.activity.AppManager;
import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.passBenefitBit.bandReference.analytics.TenjinTracker;
import zenvoRo.passBenefitBit.bandReference.analytics2.AnalyticsTracker;
import zenvoRo.passBenefitBit.bandReference.chilModeCompiler.optRuntime;

/** For the analytics tests: the two host steps analytics rests on, local settings, and a fresh process. */
public final class AnalyticsHost {
    private AnalyticsHost() {
    }

    /** A new process: the once-per-process flags are down and the stand-ins are empty; no activity. */
    public static void freshProcess() throws Exception {
        set(EventBridge.class, "started", false);
        set(TenjinTracker.class, "attributionRequestTime", 0L);
        TenjinTracker.sdkInstance = null;
        set(optRuntime.class, "config", null);
        Field f = AnalyticsTracker.class.getDeclaredField("initialized");
        f.setAccessible(true);
        f.set(AnalyticsTracker.getInstance(), false);
        TenjinSDK.reset();
        Tracker.setListener(null);
        GameAnalytics.reset();
        Activity a;
        while ((a = ReflectionHelper.getActivity()) != null) {
            ReflectionHelper.release(a);
            AppManager.getInstance().removeActivity(a);
        }
        ConfigStore.init(RuntimeEnvironment.getApplication());
    }

    /** An activity comes up as the host's does: registered and current. */
    public static Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.getInstance().addActivity(activity);
        ReflectionHelper.prepare(activity);
        return activity;
    }

    /** Puts a local setting (the manifest meta-data) under the key. */
    public static void setLocal(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ApplicationInfo info =
                shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString(key, value);
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
