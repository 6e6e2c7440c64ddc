/*
 * Keeps one string value in a static field, loading it from and saving it to a named preference
 * store obtained through ConfigStore, and fills it by running AdvertisingIdTask on a worker
 * thread. fetchCachedValue reloads the field from storage. getValue returns the field when it is
 * non-empty; otherwise it starts the task, waits up to one second, and caches and persists any
 * non-empty result. Both methods write the shared static cachedValue field without
 * synchronization.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.content.Context;
import android.text.TextUtils;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.moDeviIn.resources.storage.ObfuscatedPrefs;

//persistence util for dynamic value
public class CachedValueStore {

    private static final String TAG = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)-79);

    /**
     * Empty means not yet known, and getValue treats an empty or null value as a cache miss.
     */
    private static String cachedValue = "";

    
    /**
     * The write is dropped without notice when ConfigStore has no store under configName, and
     * context is not used.
     */
    private static void storeValue(Context context, String configName, String key, String value) {


        ObfuscatedPrefs prefs = ConfigStore.getConfig(configName);

        if (prefs != null) {
            prefs.putString(key, value);
        }
    }

    
    /**
     * Returns null both when the store is missing and when the key is absent, so callers cannot
     * tell the two apart.
     */
    private static String readValue(Context context, String configName, String key) {


        ObfuscatedPrefs prefs = ConfigStore.getConfig(configName);

        if (prefs != null) {
            return prefs.getString(key, null);
        }

        return null;
    }

    
    public static String fetchCachedValue(Context context) {


        // Overwrites the in-memory value with whatever is stored, even a value fetched earlier in
        // this session.
        cachedValue = readValue(context, StringDecoder.decodeKeyFirst((byte)-79, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte)-79, new byte[]{}, new byte[]{}));

        // Turns null into "", so callers never receive null.
        if (TextUtils.isEmpty(cachedValue)) {
            cachedValue = "";
        }
        return cachedValue;
    }


    
    public static String getValue(Context context) {


        if (!TextUtils.isEmpty(cachedValue)) {
            Logger.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)-79));
            return cachedValue;
        }

        // array so the worker thread can hand back its result
        final String[] result = new String[]{null};

        Thread thread = new Thread(new AdvertisingIdTask(context, result));
        thread.start();

        try {
            final long threadWait = 1000;
            // join returns after at most 1000 ms even if the task is still running; result[0] may
            // then still be null and the method returns "" while the thread keeps working.
            thread.join(threadWait);

            Logger.debug(TAG, StringDecoder.decodeKeyFirst((byte)-79, new byte[]{}, new byte[]{}) + result[0]);
        } catch (InterruptedException e) {
            Logger.error(TAG, e.getMessage());
        }

        // save cache here
        if (!TextUtils.isEmpty(result[0])) {
            cachedValue = result[0];
            storeValue(context, StringDecoder.decodeKeyFirst((byte)-79, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte)-79, new byte[]{}, new byte[]{}), cachedValue);
        }
        // A miss or a timeout yields "" rather than null.
        return TextUtils.isEmpty(result[0]) ? "" : result[0];
    }
}
