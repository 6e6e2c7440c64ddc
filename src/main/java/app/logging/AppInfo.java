/*
 * Holds process-wide static values for app name, version, build number, device id and SDK version,
 * plus one optional log callback. Setters overwrite fields without checks, and getters return
 * whatever was last set. Most fields start as empty strings. getAppVersion differs: while no
 * version is set, it logs a debug message and falls back to ConfigStore's default. dispatchLog
 * forwards entries to the callback when one is registered.
 */
package app.logging;

import core.device.support.crypto.InternalLog;
import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import priveTro.StringDecoder;

public class AppInfo {
    final private static String logTag = StringDecoder.with(new byte[]{}, (byte) 25,
            new byte[]{});
    private static String appVersion = "";
    private static String appName = "";
    private static String deviceId = "";
    private static String buildNumber = "";
    private static LogCallback logCallback  = null;
    private static String sdkVersion = StringDecoder.with(new byte[]{}, (byte) 25, new byte[]{});

    public static String getSdkVersion() {
        return sdkVersion;

    }

    public static String getDeviceId() { return deviceId;}

    public static void setDeviceId(String deviceId) {
        AppInfo.deviceId = deviceId;
    }

    public static void setSdkVersion(String sdkVersion) {
        AppInfo.sdkVersion = sdkVersion;
    }
    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static String getAppVersion() {
        // Null also counts as unset, since setAppVersion accepts null. The fallback is fetched
        // from ConfigStore on each such call and is never stored back into appVersion.
        if (appVersion == null || appVersion.isEmpty()) {
            InternalLog.debug(logTag, StringDecoder.decode((byte) 25,
                    new byte[]{},
                    new byte[]{}));

            return ConfigStore.getDefaultVersion();
        } else {
            return appVersion;
        }
    }

    public static void setAppVersion(String appVersion) {
        AppInfo.appVersion = appVersion;
    }

    public static String getBuildNumber() {
        return buildNumber;
    }

    public static void setBuildNumber(String buildNumber) {
        AppInfo.buildNumber = buildNumber;
    }

    public static void setLogCallback(LogCallback logCallback) {
        AppInfo.logCallback = logCallback;
    }

    public static void dispatchLog(String tag, Integer level, String message) {
        // The field is read once into a local, so a setLogCallback(null) between the check and the
        // call cannot cause a NullPointerException. With no callback set, the entry is dropped.
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.onLog(tag, level, message);
        }
    }
}
