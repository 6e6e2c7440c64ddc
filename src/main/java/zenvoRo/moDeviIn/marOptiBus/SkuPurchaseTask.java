/*
 * Starts a purchase for one SKU. If the billing manager is missing or billing is not running, it
 * posts failure -1. Otherwise it chooses a path by the manager's SKU type: an in-app product goes
 * to querySkuDetailsInApp, a subscription first queries the active subscriptions, and any other
 * type posts failure.
 */
package zenvoRo.moDeviIn.marOptiBus;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import java.util.List;

import zenvoRo.moDeviIn.billing.BillingManager;

/**
 * Starts the billing flow for a SKU: an in-app product, a subscription, or a subscription that
 * replaces the one owned.
 */
class SkuPurchaseTask implements Runnable {
    final String sku;

    SkuPurchaseTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        // These values are read into final locals once, so the anonymous listener below captures
        // this same manager and activity.
        final BillingManager manager = BillingManager2.billingManager;
        final HostActivity activity = BillingManager2.activity;
        if (manager == null || !BillingManager2.running) {
            BillingManager2.postFailure(-1, sku);
            return;
        }
        String skuType = manager.getSkuType(sku);
        if (BillingManager.skuTypeInApp.equals(skuType)) {
            manager.querySkuDetailsInApp(activity, sku);
        } else if (BillingManager.skuTypeSubs.equals(skuType)) {
            // If a subscription is owned, details are queried against the first owned purchase so
            // the new SKU can replace it. If none is owned, checkSubsSupport takes the
            // new-subscription path.
            boolean querying = manager.queryActiveSubs(activity, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> owned) {
                    if (owned.isEmpty()) {
                        manager.checkSubsSupport(activity, sku);
                    } else {
                        manager.querySkuDetailsForPurchase(activity, owned.get(0), sku);
                    }
                }
            });
            // When queryActiveSubs returns false, the same checkSubsSupport path used when no
            // subscription is owned is taken at once.
            if (!querying) {
                manager.checkSubsSupport(activity, sku);
            }
        } else {
            BillingManager2.postFailure(-1, sku);
        }
    }
}
