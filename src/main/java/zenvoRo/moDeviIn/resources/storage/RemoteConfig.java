package zenvoRo.moDeviIn.resources.storage;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

/** The counters and flags that usage tracking keeps in the install-wide settings store. */
public class RemoteConfig {

    public static int getInt(String key, int defaultValue) {
        return PlatformBridge.getIntValue(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        PlatformBridge.saveInt(key, value);
    }

    public static boolean getFlag(String key, boolean defaultValue) {
        return PlatformBridge.getBooleanValue(key, defaultValue);
    }

    public static void setFlag(String key, boolean value) {
        PlatformBridge.saveBoolean(key, value);
    }
}
