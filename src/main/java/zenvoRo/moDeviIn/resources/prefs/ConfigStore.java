package zenvoRo.moDeviIn.resources.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import zenvoRo.moDeviIn.resources.storage.ObfuscatedPrefs;
import zenvoRo.passBenefitBit.bandReference.instAssert;

/** Hands out one {@link ObfuscatedPrefs} per name; the host gives it the application context at start. */
public class ConfigStore {
    private static Context appContext;
    private static final Map<String, ObfuscatedPrefs> stores = new HashMap<>();

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        stores.clear();
    }

    /** The default app version: the package's own version name. */
    public static String getDefaultVersion() {
        return instAssert.getVersionName();
    }

    /** The store of that name, or null before the host has started. */
    public static synchronized ObfuscatedPrefs getConfig(String name) {
        if (appContext == null || name == null) return null;
        ObfuscatedPrefs prefs = stores.get(name);
        if (prefs == null) {
            prefs = new ObfuscatedPrefs(appContext, name);
            stores.put(name, prefs);
        }
        return prefs;
    }
}
