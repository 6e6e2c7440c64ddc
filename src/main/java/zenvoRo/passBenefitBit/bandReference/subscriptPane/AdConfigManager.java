package zenvoRo.passBenefitBit.bandReference.subscriptPane;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/**
 * Keeps the analytics key/values the app records (the latest value per key), and tells from the
 * remote config which events are kept away from the analytics backends.
 */
public class AdConfigManager {
    private static final String TAG = AdConfigManager.class.getSimpleName();
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static final Map<String, String> pending = new LinkedHashMap<>();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void recordPending(String key, String value) {
        pending.put(key, value);
        Logger.debug(TAG, key + "=" + value);
    }

    /** Records the value under the key, for the app that the context belongs to. */
    public void trackFormatted(Context context, String key, String value) {
        if (context == null) return;
        recordPending(key, value);
    }

    /** True when the remote config flags the event (it is then not sent). */
    public static boolean isAllowedRemote(String event) {
        return RemoteConfig.getBoolean(event, false);
    }
}
