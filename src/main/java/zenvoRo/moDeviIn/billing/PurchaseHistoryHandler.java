/*
 * Forwards the result of a purchase-history query to every registered listener. Success needs both
 * an OK code and a non-null list, and the list is passed without an owner flag. Errors carry
 * isOwner, computed from the activity tag given at construction.
 */
package zenvoRo.moDeviIn.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {

    final BillingManager owner;
    private String ownerTag;


    public PurchaseHistoryHandler(BillingManager owner, String ownerTag) {
        this.owner = owner;
        this.ownerTag = ownerTag;


    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        // An OK response with a null list is reported as an error rather than as empty history.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

            for (BillingListener bl : BillingManager.listeners) {
                bl.onPurchaseHistory(list);
            }

        } else {
            for (BillingListener bl : BillingManager.listeners) {
                // History is not tied to one product, so no sku type is passed.
                bl.onBillingError(BillingRequestType.PURCHASE_HISTORY, billingResult, bl.activityKey.equals(this.ownerTag), null);
            }
        }
    }
}
