package zenvoRo.passBenefitBit.bandReference.analytics;

import com.tenjin.android.AttributionInfoCallback;

import org.json.JSONObject;

import java.util.Map;

import zenvoRo.moDeviIn.resources.storage.ConfigStore;

/** Keeps the attribution Tenjin answered, so that it is asked for once per install. */
class AttributionHandler implements AttributionInfoCallback {
    @Override
    public void onSuccess(Map<String, String> attributionInfo) {
        if (attributionInfo == null) return;
        ConfigStore.putString(TenjinTracker.ATTRIBUTION_KEY, new JSONObject(attributionInfo).toString());
    }
}
