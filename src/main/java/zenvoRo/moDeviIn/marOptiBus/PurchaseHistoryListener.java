/*
 * Handles the purchase history reply from the Play Billing library. On an OK response with a
 * non-null list, it logs each record. For each record whose first product is in
 * BillingManager2.restoredSkus, it adds that product to productIds and passes the record to
 * notifyPurchaseHistory. Whatever the response, it then marks the history as loaded and logs the
 * restore status.
 */
package zenvoRo.moDeviIn.marOptiBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import priveTro.StringDecoder;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener {

    @Override
    public void onPurchaseHistoryResponse(
        @NonNull BillingResult result,
        @Nullable List<PurchaseHistoryRecord> purchases) {
        if (result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            BillingManager2.logWithTimestamp(StringDecoder.decode((byte) -31,  new byte[]{}, new byte[]{}) + purchases.size());
            for (PurchaseHistoryRecord purchase : purchases) {
                BillingManager2.logWithTimestamp(StringDecoder.decode( new byte[]{}, (byte) -31, new byte[]{}) + purchase.toString());
                // Only the first product of each record is checked, and records with no products
                // are skipped.
                if (purchase.getProducts().size() > 0 && BillingManager2.restoredSkus.contains(purchase.getProducts().get(0))) {
                    BillingManager2.logWithTimestamp(StringDecoder.decode((byte) -31,  new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                    BillingManager2.productIds.add(purchase.getProducts().get(0));
                    BillingManager2.notifyPurchaseHistory(purchase);
                }
            }
        }
        // This also runs on an error response or a null list, so every reply sets the loaded flag.
        BillingManager2.historyLoaded = true;
        BillingManager2.logRestoreStatus();
    }
}
