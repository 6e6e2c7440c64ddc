/*
 * Supplies a base listener whose callbacks do nothing, so subclasses override only the billing
 * events they need. The two query methods have defaults: shouldSkip returns false and
 * shouldConsume returns true.
 */
package zenvoRo.moDeviIn.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class BillingListener {
    /**
     * Handlers call activityKey.equals(...) on every registered listener, so this must be set
     * before any callback reaches it.
     */
    public String activityKey = null;

    public void onConnectionState(boolean isOwner) {

    }

    public void onEvent(@NonNull BillingRequestType type, boolean isOwner) {

    }

    public boolean shouldSkip(@NonNull String skuType, @NonNull Purchase purchase, boolean isOwner) {
        return false;
    }

    public void onBillingError(@NonNull BillingRequestType type, BillingResult billingResult, boolean isOwner, String skuType) {

    }

    public void onPurchased(Purchase purchase, @NonNull String skuType, boolean isOwner) {

    }

    public void onDisconnected() {

    }

    /**
     * Returning true by default means the update handler consumes an owned, completed purchase in
     * its first sku-type branch unless a subclass returns false.
     */
    public boolean shouldConsume(@NonNull Purchase purchase, boolean isOwner) {
        return true;
    }

    public void onSkuDetails(@NonNull String skuType, @NonNull List<SkuDetails> skuDetailsList, boolean isOwner) {

    }

    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> historyRecords) {

    }

    public void onPurchaseOnly(Purchase purchase) {

    }

    public void onConsumed(Purchase purchase) {

    }

    public void onAcknowledged(Purchase purchase, boolean isOwner) {

    }

}
