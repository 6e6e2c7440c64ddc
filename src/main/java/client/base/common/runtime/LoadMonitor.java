package client.base.common.runtime;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;

import org.json.JSONObject;

import client.base.common.ListenerRegistry;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.chilModeCompiler.ConfigLoadListener;
import zenvoRo.passBenefitBit.bandReference.chilModeCompiler.optRuntime;

/**
 * Waits for the remote configuration (optRuntime): loads it on a background thread unless it is there already,
 * then, on the main thread, hands each key and value to ListenerRegistry and tells the load listener.
 */
public class LoadMonitor {
    private static final String TAG = "LoadMonitor";
    private static ConfigLoadListener listener;

    public static void setLoadListener(ConfigLoadListener loadListener) {
        listener = loadListener;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean loaded = optRuntime.getConfig() != null || optRuntime.load();
            Logger.debug(TAG, "remote config " + (loaded ? "loaded" : "not loaded"));
            main.post(LoadMonitor::notifyLoaded);
        }, TAG).start();
    }

    static void notifyLoaded() {
        JSONObject config = optRuntime.getConfig();
        if (config != null) {
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ListenerRegistry.dispatch(key, config.optString(key));
            }
        }
        if (listener != null) listener.onConfigLoaded();
    }
}
