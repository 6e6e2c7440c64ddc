/*
 * Keeps one shared, static orientation state for whichever activity ActivityHolder reports as
 * current. On host create, setupOrientation records the display size and picks landscape or
 * portrait from a saved-state override or the activity's declared orientation. It then fixes the
 * requested orientation through applyRotationLock and builds an accelerometer listener that feeds
 * an OrientationHandler. The resume and pause hooks register and unregister that listener and flip
 * reReflection.paused, so setupOrientation must run first to assign sensorManager and
 * accelerometerListener. requestOrientation either stores a request while orientationLocked is set
 * or posts an AutoRotateTask to the UI thread, and onScreenSizeChanged re-locks when the reported
 * size disagrees with the requested orientation.
 */
package zenvoRo.passBenefitBit.bandReference.invokeStac;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;

import priveTro.StringDecoder;

import java.util.Locale;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.ActivityHolder;
import zenvoRo.passBenefitBit.bandReference.reReflection;

public class ScreenOrientationManager {
    final static String TAG = "manipulatorBinaryOverloaded";

    /**
     * Pixel size of the display, first read in setupOrientation; onScreenSizeChanged may swap the
     * reported values so that width >= height matches the expected orientation.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * While true, requestOrientation only records the request in pendingOrientation and starts no
     * rotation.
     */
    private static boolean orientationLocked;
    private static boolean pendingOrientation;
    /**
     * When hasSavedOverride is true, isManifestLandscape returns savedOverride instead of reading
     * the activity's declared orientation.
     */
    static boolean savedOverride;
    static boolean hasSavedOverride;
    private static Sensor accelerometer;
    private static SensorManager sensorManager;
    /**
     * Set to false when a request is dispatched to the UI thread and true when a request is held
     * back by the lock.
     */
    private static boolean rotationApplied;
    static AccelerometerListener accelerometerListener;
    /**
     * Display rotation captured by stopSensorListener while the activity is landscape;
     * applyRotationLock uses it to choose between the two landscape sides.
     */
    static int lastRotation;
    @SuppressLint("NamingConventionWarning")
    public static boolean orientationChanging;

    /**
     * The direction comes from the default locale, not from any view, so an Arabic or Hebrew
     * default locale returns true even if a view overrides its own layout direction.
     */
    public static boolean isLayoutRtl() {
        Locale locale = Locale.getDefault();
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        return layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }

    public static void setPendingOrientation(boolean pending) {
        pendingOrientation = pending;
    }

    public static boolean getOrientationLocked() {
        return orientationLocked;
    }

    /**
     * When locked, the request is only stored and rotationApplied is set to true. Otherwise
     * rotationApplied is cleared, orientationChanging is set, and an AutoRotateTask carrying the
     * flag runs on the current activity's UI thread.
     */
    @SuppressLint("NamingConventionWarning")
    public static void requestOrientation(boolean pending) {
        Logger.debug(TAG, StringDecoder.decodeFirst(
                new byte[]{},
                (byte) 0x84,
                new byte[]{}
        ));

        if (orientationLocked) {
            pendingOrientation = pending;
            rotationApplied = true;
            Logger.error(TAG, StringDecoder.decodeSecond(
                    new byte[]{},
                    new byte[]{},
                    (byte) 0x84
            ));
            return;
        }
        rotationApplied = false;
        orientationChanging = true;
        Logger.debug(TAG, StringDecoder.decodeSecond(
                new byte[]{},
                new byte[]{},
                (byte) 0x84 ) + pending);

        // With no current activity the request is dropped, but rotationApplied and
        // orientationChanging have already been changed above.
        Activity activity = ActivityHolder.currentActivity();
        if (activity == null) return;
        activity.runOnUiThread(new AutoRotateTask(pending, activity));
    }

    /**
     * Only the four landscape constants count, so SCREEN_ORIENTATION_SENSOR, FULL_SENSOR or
     * UNSPECIFIED are reported as not landscape.
     */
    public static boolean isLandscape(int orientation) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Uses the sensorManager, accelerometer and listener assigned in setupOrientation; readings
     * arrive at SENSOR_DELAY_UI rate.
     */
    public static void startSensorListener(Activity activity) {
        sensorManager.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public static void stopSensorListener(Activity activity) {
        Logger.debug(TAG, StringDecoder.decodeFirst(
                new byte[]{},
                (byte) 0x84,
                new byte[]{}
        ));

        // The rotation is only recorded while a landscape orientation is requested, so the next
        // applyRotationLock(true) keeps the same landscape side.
        if (isLandscape(activity.getRequestedOrientation())) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decodeFirst(
                    new byte[]{}, (byte) 0x84, new byte[]{}));
            lastRotation = windowManager.getDefaultDisplay().getRotation();
            Logger.debug(TAG, StringDecoder.decodeFirst(
                    new byte[]{},
                    (byte) 0x84,
                    new byte[]{}) + lastRotation);
        }
        // Unregisters the listener from every sensor it was registered for.
        sensorManager.unregisterListener(accelerometerListener);
    }

    public static boolean isRotationApplied() {
        return rotationApplied;
    }

    public static void setOrientationLocked(boolean locked) {
        orientationLocked = locked;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static boolean getPendingOrientation() {
        return pendingOrientation;
    }

    /**
     * Requests portrait, or one of the two landscape sides chosen from lastRotation. For example,
     * lastRotation ROTATION_270 gives REVERSE_LANDSCAPE, while the default value 0 (ROTATION_0)
     * gives LANDSCAPE.
     */
    public static void applyRotationLock(boolean landscape) {
        Activity activity = ActivityHolder.currentActivity();
        Logger.debug(TAG, StringDecoder.decodeSecond(
                new byte[]{},
                new byte[]{},
                (byte) 0x84
        ) + lastRotation);
        Logger.debug(TAG, StringDecoder.decodeSecond(
                new byte[]{},
                new byte[]{},
                (byte) 0x84
        ) + landscape);

        int orientation;
        if (landscape) {
            // Keep the landscape side that matches the last known display rotation
            orientation = lastRotation == Surface.ROTATION_0 || lastRotation == Surface.ROTATION_90
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        activity.setRequestedOrientation(orientation);
        Logger.debug(TAG, StringDecoder.decodeThird(
                (byte) 0x84,
                new byte[]{},
                new byte[]{}
        ) + landscape);
    }

    /**
     * Replaces both override fields together, so hasSaved false makes isManifestLandscape ignore
     * saved and fall back to the declared orientation.
     */
    public static void updateSavedState(boolean hasSaved, boolean saved) {
        hasSavedOverride = hasSaved;
        savedOverride = saved;
        Logger.warn(TAG, StringDecoder.decodeSecond(
                new byte[]{},
                new byte[]{},
                (byte) 0x84) + hasSavedOverride);
        Logger.warn(TAG, StringDecoder.decodeThird(
                (byte) 0x84,
                new byte[]{},
                new byte[]{}
        ) + savedOverride);
    }

    public static void setRotationApplied(boolean rotationApplied) {
        ScreenOrientationManager.rotationApplied = rotationApplied;
    }

    /**
     * Checks in order: no current activity gives false, then a saved override wins, then the
     * declared screenOrientation is run through isLandscape. A failed lookup is logged and gives
     * false.
     */
    public static boolean isManifestLandscape() {
        Activity activity = ActivityHolder.currentActivity();
        if (activity == null) return false;
        if (hasSavedOverride) return savedOverride;
        try {
            PackageManager pm = activity.getPackageManager();
            // GET_META_DATA is the flag passed here; screenOrientation itself is a field of
            // ActivityInfo.
            ActivityInfo info = pm.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            return isLandscape(info.screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn(TAG, StringDecoder.decodeSecond(
                    new byte[]{},
                    new byte[]{},
                    (byte) 0x84
            ) + e.getMessage());
        }
        return false;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setupOrientation(Activity activity, Bundle savedInstanceState) {
        // Both override fields are restored from the bundle only when the activity is being
        // recreated; on a first start they keep their current static values.
        if (savedInstanceState != null) {
            hasSavedOverride = savedInstanceState.getBoolean(StringDecoder.decodeFirst(
                    new byte[]{},
                    (byte) 0x84,
                    new byte[]{}
            ));
            savedOverride = savedInstanceState.getBoolean(StringDecoder.decodeFirst(
                    new byte[]{},
                    (byte) 0x84,
                    new byte[]{}
            ));
            Logger.debug(TAG, StringDecoder.decodeSecond(
                    new byte[]{},
                    new byte[]{},
                    (byte) 0x84
            ) + hasSavedOverride);
            Logger.debug(TAG, StringDecoder.decodeFirst(
                    new byte[]{},
                    (byte) 0x84,
                    new byte[]{}) + savedOverride);
        }
        // Metrics are read before the lock is applied, so the stored size reflects the display as
        // it is at this moment.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        boolean landscape = ScreenOrientationManager.isManifestLandscape();

        // The lock is applied before the sensor objects exist, so applyRotationLock does not
        // depend on them.
        ScreenOrientationManager.applyRotationLock(landscape);
        OrientationHandler orientationHandler = new OrientationHandler(activity);
        sensorManager = (SensorManager) activity.getSystemService(StringDecoder.decodeSecond(
                new byte[]{},
                new byte[]{},
                (byte) 0x84
        ));
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        accelerometerListener = new AccelerometerListener(orientationHandler);
        // The listener is told whether the locked orientation is landscape, so its readings are
        // interpreted against the same choice.
        accelerometerListener.setReversed(landscape);
    }

    /**
     * Example: the declared orientation is landscape and the size is reported as 1080x2340. The
     * values are swapped to 2340x1080; if portrait is currently requested, the mismatch calls
     * applyRotationLock(true).
     */
    public static void onScreenSizeChanged(int width, int height) {
        boolean landscapeOrientation = ScreenOrientationManager.isManifestLandscape();
        // Match the reported dimensions to the expected orientation
        if (landscapeOrientation != (width >= height)) {
            int temp = width;
            width = height;
            height = temp;
        }
        // Read before the stored size changes, so the comparison below uses the orientation that
        // was in force when the new size arrived.
        boolean currentlyLandscapeOrientation = ScreenOrientationManager.isLandscape(ActivityHolder.currentActivity().getRequestedOrientation());
        Logger.debug(TAG, StringDecoder.decodeFirst(
                new byte[]{},
                (byte) 0x84,
                new byte[]{}
        ) + currentlyLandscapeOrientation);
        screenWidth = width;
        screenHeight = height;
        Logger.debug(TAG, StringDecoder.decodeThird(
                (byte) 0x84,
                new byte[]{},
                new byte[]{}
        ) + screenWidth + StringDecoder.decodeThird(
                (byte) 0x84,
                new byte[]{},
                new byte[]{}
        ) + screenHeight);
        // After the swap, this equals landscapeOrientation, so the lock is reapplied whenever the
        // requested orientation differs from the expected one.
        boolean activityLandscapeOrientation = screenWidth >= screenHeight;
        if (activityLandscapeOrientation != currentlyLandscapeOrientation) {
            ScreenOrientationManager.applyRotationLock(landscapeOrientation);
        }
    }

    /** Host onCreate: locks the orientation and makes the tilt sensing; a step a hidden value stops is logged. */
    public static void onHostCreate(Activity activity, Bundle savedInstanceState) {
        // Catching here lets the host's onCreate continue; fields assigned after the failing step
        // keep their previous values.
        try {
            setupOrientation(activity, savedInstanceState);
        } catch (RuntimeException e) {
            Logger.error(TAG, "setupOrientation stopped: " + e);
        }
    }

    /** Host onResume: tilt sensing runs while the host is in front. */
    public static void onHostResume(Activity activity) {
        // The flag is cleared before registration so that the first readings are acted on.
        reReflection.paused = false;
        try {
            startSensorListener(activity);
        } catch (RuntimeException e) {
            Logger.error(TAG, "startSensorListener stopped: " + e);
        }
    }

    /** Host onPause: tilt sensing stops and the handler ignores what is left. */
    public static void onHostPause(Activity activity) {
        reReflection.paused = true;
        try {
            stopSensorListener(activity);
        } catch (RuntimeException e) {
            Logger.error(TAG, "stopSensorListener stopped: " + e);
        }
    }
}
