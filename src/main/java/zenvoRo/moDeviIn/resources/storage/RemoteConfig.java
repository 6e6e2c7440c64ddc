package zenvoRo.moDeviIn.resources.storage;

/** The install-wide settings store under the names usage tracking uses for its counters and flags. */
public class RemoteConfig extends ConfigStore {

    public static void setInt(String key, int value) {
        putInt(key, value);
    }

    public static boolean getFlag(String key, boolean defaultValue) {
        return readBoolean(key, defaultValue);
    }

    public static void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }
}
