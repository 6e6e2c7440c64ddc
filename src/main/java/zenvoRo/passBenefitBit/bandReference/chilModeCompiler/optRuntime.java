package zenvoRo.passBenefitBit.bandReference.chilModeCompiler;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/** The remote config: a JSON object fetched from the config endpoint, null until one has arrived. */
public class optRuntime {
    private static final String TAG = optRuntime.class.getSimpleName();
    private static volatile JSONObject config;

    public static JSONObject getConfig() {
        return config;
    }

    /** Fetches the config from {@link RemoteConfig#getEndpointUrl()} (blocking); keeps it if it is a JSON object. */
    public static boolean load() {
        String url = RemoteConfig.getEndpointUrl();
        long timeout = RemoteConfig.getTimeoutMillis();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Logger.warn(TAG, url + " " + response.code());
                return false;
            }
            config = new JSONObject(response.body().string());
            return true;
        } catch (Exception e) {
            Logger.warn(TAG, url + " " + e);
            return false;
        }
    }
}
