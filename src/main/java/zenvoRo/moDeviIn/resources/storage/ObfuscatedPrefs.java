/*
 * Wraps one private SharedPreferences file. Each write opens its own editor and passes through
 * save, which commits or applies. String and boolean reads go through getAll, so they accept
 * values stored under another type. Int and float reads fall back to the default on a type
 * mismatch.
 */
package zenvoRo.moDeviIn.resources.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named settings store (a SharedPreferences file). The *Sync writers commit at once when asked to,
 * else they apply in the background.
 */
public class ObfuscatedPrefs {
    private final SharedPreferences prefs;

    public ObfuscatedPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * commit writes to disk before it returns, while apply updates the in-memory values at once
     * and writes to disk later, so a read right after either one already sees the new value.
     */
    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void clear() {
        // Clearing always commits synchronously, whatever the other writers were asked to do.
        prefs.edit().clear().commit();
    }

    public void putBooleanSync(String key, boolean value, boolean commit) {
        save(prefs.edit().putBoolean(key, value), commit);
    }

    public void putIntSync(String key, int value, boolean commit) {
        save(prefs.edit().putInt(key, value), commit);
    }

    public void putFloatSync(String key, float value, boolean commit) {
        save(prefs.edit().putFloat(key, value), commit);
    }

    public void putStringSync(String key, String value, boolean commit) {
        save(prefs.edit().putString(key, value), commit);
    }

    /**
     * The short forms of the writers always apply in the background.
     */
    public void putString(String key, String value) {
        putStringSync(key, value, false);
    }

    public void putBoolean(String key, boolean value) {
        putBooleanSync(key, value, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanLenient(key, defaultValue, false);
    }

    public void removeSync(String key, boolean commit) {
        save(prefs.edit().remove(key), commit);
    }

    /**
     * A key holding another type throws ClassCastException: a stored string "5" yields the default
     * here, not 5.
     */
    public int getIntSync(String key, int defaultValue, boolean strict) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public float getFloatSync(String key, float defaultValue, boolean strict) {
        try {
            return prefs.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getStringSync(String key, String defaultValue, boolean strict) {
        // Any stored type comes back as text: an int 5 gives "5" and a boolean true gives "true".
        // Only an absent key gives the default.
        Object value = prefs.getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public String getString(String key, String defaultValue) {
        return getStringSync(key, defaultValue, false);
    }

    /** A boolean stored as a boolean, a "true"/"false" string or a number (non-zero is true). */
    public boolean getBooleanLenient(String key, boolean defaultValue, boolean strict) {
        // Worked cases: an int 2 gives true, a float 0.5 truncates to 0 and gives false, the
        // string " FALSE " trims to false, and "yes" or an absent key gives the default.
        Object value = prefs.getAll().get(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        if (value instanceof String) {
            String s = ((String) value).trim();
            if (s.equalsIgnoreCase("true")) return true;
            if (s.equalsIgnoreCase("false")) return false;
        }
        return defaultValue;
    }
}
