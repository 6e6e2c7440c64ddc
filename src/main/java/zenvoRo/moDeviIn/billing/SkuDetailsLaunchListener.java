/*
 * Opens the purchase screen in the stored activity for the first sku whose details arrive, using
 * the shared billing client. The response code is not checked. A null or empty list launches
 * nothing and reports nothing.
 */
package zenvoRo.moDeviIn.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsLaunchListener implements SkuDetailsResponseListener {
    final BillingManager owner;
    final Activity activity;

    SkuDetailsLaunchListener(BillingManager billingManager, Activity activity) {
        this.owner = billingManager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (list != null && !list.isEmpty()) {
            // Only the first SkuDetails entry is used, and any further entries are ignored.
            BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build();
            BillingManager.billingClient.launchBillingFlow(this.activity, build);
        }
    }
}
