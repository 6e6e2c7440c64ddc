/*
 * Typed static access to the install-wide settings behind PlatformBridge. Ints and booleans use
 * the bridge's typed calls, while longs and strings are both stored as text through
 * setDeviceConfig and read back with getStringValue.
 */
package zenvoRo.moDeviIn.resources.storage;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

/**
 * Static typed access to the install-wide settings store behind {@link PlatformBridge} (the prefs
 * store).
 */
public class ConfigStore {

    public static int getInt(String key, int defaultValue) {
        return PlatformBridge.getIntValue(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        PlatformBridge.saveInt(key, value);
    }

    /**
     * The default goes in as its own text, so a missing key parses straight back to it; stored
     * text that is no number, such as "abc", throws and also gives the default.
     */
    public static Long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(PlatformBridge.getStringValue(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * A null value is stored as the text "null", which getLong cannot parse, so it later reads
     * back as the caller's default.
     */
    public static void putLong(String key, Long value) {
        PlatformBridge.setDeviceConfig(key, String.valueOf(value));
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return PlatformBridge.getBooleanValue(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        PlatformBridge.saveBoolean(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return PlatformBridge.getStringValue(key, defaultValue);
    }

    /**
     * This shares putLong's text path, so a string of digits written here, such as "42", reads
     * back through getLong as 42.
     */
    public static void putString(String key, String value) {
        PlatformBridge.setDeviceConfig(key, value);
    }
}
