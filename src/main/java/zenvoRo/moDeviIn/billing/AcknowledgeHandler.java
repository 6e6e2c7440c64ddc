/*
 * Reports the outcome of acknowledging one purchase to every listener in BillingManager.listeners.
 * Each handler is built with the manager, the tag of the activity that started the request and the
 * purchase. When the billing client calls back, success becomes onAcknowledged and failure becomes
 * onBillingError. Each listener is also told whether its activityKey matches that tag.
 */
package zenvoRo.moDeviIn.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

class AcknowledgeHandler implements AcknowledgePurchaseResponseListener {

    final BillingManager owner;
    private String ownerTag;
    private Purchase purchase;

    public AcknowledgeHandler(BillingManager owner, String ownerTag, Purchase purchase) {
        this.owner = owner;
        this.ownerTag = ownerTag;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only OK counts as success; every other response code, including cancellations and
        // service errors, takes the error branch.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingListener bl : BillingManager.listeners) {

                // isOwner is true only for listeners whose activityKey equals the request's tag,
                // so all listeners hear the result but only the initiating one is flagged.
                bl.onAcknowledged(this.purchase, (bl.activityKey.equals(this.ownerTag)));
            }

        } else {
            // Handle error responses.
            for (BillingListener bl : BillingManager.listeners) {


                // The sku type is looked up from the first product only; a purchase with no
                // products reports an empty string instead of failing on get(0).
                if (this.purchase.getProducts().size() > 0) {
                    bl.onBillingError(BillingRequestType.ACKNOWLEDGE, billingResult, bl.activityKey.equals(this.ownerTag), owner.getSkuType(this.purchase.getProducts().get(0)));
                } else {
                    bl.onBillingError(BillingRequestType.ACKNOWLEDGE, billingResult, bl.activityKey.equals(this.ownerTag), "");
                }


            }
            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 94) + billingResult.getResponseCode() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 94, new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}
