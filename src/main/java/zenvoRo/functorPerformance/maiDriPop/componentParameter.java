/*
 * Static entry points that push app and device values, show dialogs and start native work on the
 * Activity that PlatformBridge reports as current. Value setters wrap their argument in a runnable
 * and go through postToActivity, which delays on the main looper and then moves to that Activity's
 * UI thread. runOnActivity instead hands work to PlatformBridge.postRunnable. Each path first
 * checks for a current Activity and drops the work when there is none.
 */
package zenvoRo.functorPerformance.maiDriPop;

import app.logging.AppInfo;
import app.logging.DebugLogger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.instAssert;

public class componentParameter {

    public static final int LEVEL_ERROR = 2;
    public static final int LEVEL_WARN = 1;

    static final String LOG_TAG = componentParameter.class.getSimpleName();

    static String buttonLabel = "";
    static String positiveText = "";
    static String titleText = "";

    /** 延迟(毫秒) */
    private static final int delayMillis = 50;

    static int retryCount;

    private static final int MSG_CODE_LOW = 102;
    private static final int MSG_CODE_HIGH = 101;

    /**
     * Installs the native log callback and records the Activity, then queues the API level and
     * version name through the same delayed posting path used by the other setters.
     */
    public static void init(Activity activity) {
        LogUtil.d(StringDecoder.decodeMiddle(new byte[]{}, (byte) 4, new byte[]{}),
                StringDecoder.decode((byte) 4, new byte[]{}, new byte[]{}));

        AppInfo.setLogCallback(new NativeLogCallback());
        DebugLogger.logActivity(activity);

        interfaceConfExp(instAssert.getApiLevel());
        iteratorIncr(instAssert.getVersionName());
    }

    static void runIfActive(Runnable runnable) {
        runOnActivity(runnable);
    }

    private static void postToActivity(Runnable runnable) {
        Activity currentActivity = PlatformBridge.getCurrentActivity();
        if (currentActivity == null) {
            LogUtil.e(LOG_TAG, StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) 4));
            return;
        }
        // The task waits delayMillis (50 ms) on the main looper, then ActivityRunnable re-posts it
        // to the UI thread. The Activity is captured now, not when the task runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ActivityRunnable(currentActivity, runnable), delayMillis);
    }
     /**
      * Wraps the device id in its own runnable and queues it like the other setters.
      */
     public static void compileCover(final String deviceId) {
        postToActivity(new DeviceIdRunnable(deviceId));
    }
     public static void cuDemarshal(final String buildVersion) {
        postToActivity(new BuildNumberRunnable(buildVersion));
    }
     public static void databaseIfEnca(final String appName) {
        postToActivity(new AppNameRunnable(appName));
    }

    public static void encInst() {
        LogUtil.e(StringDecoder.decode((byte) 4, new byte[]{}, new byte[]{}),
                StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) 4));
        // Native work proceeds only when DebugLogger.warnAndReturnFalse returns true; otherwise
        // the call ends after logging.
        if (!DebugLogger.warnAndReturnFalse()) {
            return;
        }
        runOnActivity(new DataProRunnable());
    }


    /**
     * 显示简单的消息对话框。
     */
    private static void showMessage(final String message) {
        final DialogInterface.OnClickListener onClickListener = new NoOpClickListener();
        showDialog(message, onClickListener);
    }


       public static void interfaceConfExp(final String version) {
        postToActivity(new SdkVersionRunnable(version));
    }
     public static void iteratorIncr(final String releaseVersion) {
        postToActivity(new AppVersionRunnable(releaseVersion));
    }

    /**
     * 显示带有确认按钮的消息对话框。
     */
    private static void showDialog(final String message,
                                     final DialogInterface.OnClickListener onClickListener) {
        LogUtil.e(LOG_TAG, StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) 4));
        final Activity currentActivity = PlatformBridge.getCurrentActivity();
        if (currentActivity == null) {
            LogUtil.e(LOG_TAG, StringDecoder.decode((byte) 4, new byte[]{}, new byte[]{}));
            return;
        }
        // Builds the dialog on the current Activity, which AlertDialog.Builder needs as its
        // context. With no Activity, the dialog is skipped after logging.
        final AlertDialog alertDialog = new AlertDialog.Builder(currentActivity)
                .setMessage(message)
                .setPositiveButton(buttonLabel, onClickListener)
                .create();

        // 防止任何东西取消对话框(单击按钮除外)
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
    }

    /**
     * Unlike postToActivity, this neither delays nor logs. The Activity serves only as a presence
     * check and is not passed to PlatformBridge.postRunnable.
     */
    private static void runOnActivity(Runnable runnable) {
        final Activity activity = PlatformBridge.getCurrentActivity();
        if (activity != null) {
            PlatformBridge.postRunnable(runnable);
        }
    }




    /**
     * Both methods are implemented in native code through JNI and have no Java body.
     */
    @SuppressLint("NamingConventionWarning")
    static native void caClasMo(String tag, int priority, String message);

    @SuppressLint("NamingConventionWarning")
    static native void dataPro();
}
