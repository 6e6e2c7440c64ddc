package zenvoRo.passBenefitBit.bandReference.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.tenjin.android.TenjinSDK;

import zenvoRo.moDeviIn.resources.storage.ConfigStore;

/** Asks Tenjin for the attribution again after the delay, when none has been kept yet. */
class ActivityRunnable implements Runnable {
    final Activity activity;

    ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) return;
        if (!TextUtils.isEmpty(ConfigStore.getString(TenjinTracker.ATTRIBUTION_KEY, ""))) return;
        TenjinSDK tenjin = TenjinTracker.getSdk();
        if (tenjin != null) {
            tenjin.getAttributionInfo(new AttributionHandler());
        }
    }
}
