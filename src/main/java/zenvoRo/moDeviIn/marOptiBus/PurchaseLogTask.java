/*
 * Logs the first product and the raw JSON of a purchase. It then forwards that JSON, the
 * signature, the first product id, the order id and the developer payload to
 * BillingManager2.charDestroy.
 */
package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class PurchaseLogTask implements Runnable {

    final Purchase purchase;
    final String originalJson;

    /**
     * Reads the JSON from the purchase itself, so purchase must not be null.
     */
    PurchaseLogTask(Purchase purchase) {
        this(purchase, purchase.getOriginalJson());
    }

    PurchaseLogTask(Purchase purchase, String originalJson) {
        this.purchase = purchase;
        this.originalJson = originalJson;
    }

    @Override
    public void run() {
        // Purchases with no products are skipped entirely; when there are several, only the first
        // one is used.
        if (purchase.getProducts().size() > 0) {
            Logger.debug(BillingManager2.getTag(), ByteStrings.decodeWithLeadingKey((byte) -32,
                    new byte[]{},
                    new byte[]{})
                    + purchase.getProducts().get(0));
            Logger.debug(BillingManager2.getTag(), ByteStrings.decodeWithLeadingKey((byte) -32,
                    new byte[]{},
                    new byte[]{}) + originalJson);
            BillingManager2.charDestroy(originalJson, purchase.getSignature(), purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
