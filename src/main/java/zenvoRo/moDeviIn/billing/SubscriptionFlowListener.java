/*
 * Launches a subscription purchase once sku details arrive, measured against an existing purchase.
 * If the purchase has no skus, or its first sku differs from the first returned sku, the flow
 * replaces the old subscription using the old purchase token. If the sku is the same, a plain
 * purchase flow is launched. Nothing happens for a null or empty list, and the response code is
 * not checked.
 */
package zenvoRo.moDeviIn.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SubscriptionFlowListener implements SkuDetailsResponseListener {
    final BillingManager owner;
    final Purchase purchase;
    final Activity activity;

    SubscriptionFlowListener(BillingManager billingManager, Purchase purchase, Activity activity) {
        this.owner = billingManager;
        this.purchase = purchase;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (list != null && !list.isEmpty()) {
            BillingFlowParams build;
            // Example: an existing purchase of sku m with returned details for sku y takes the
            // replacement branch, while details for m itself take the plain branch.
            if (this.purchase.getSkus().size() <= 0 || !list.get(0).getSku().equals(this.purchase.getSkus().get(0))) {
                // Proration mode 1 is IMMEDIATE_WITH_TIME_PRORATION in the billing library, so the
                // old subscription is replaced at once with its remaining time credited.
                build = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(this.purchase.getPurchaseToken()).setReplaceSkusProrationMode(1).build()).setSkuDetails(list.get(0)).build();
            } else {
                build = BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build();
            }
            BillingManager.billingClient.launchBillingFlow(this.activity, build);
        }
    }
}
