package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * Hands a restored or verified purchase, with its (merged) JSON, to the game.
 */
class PurchaseTask implements Runnable {
    final Purchase purchase;
    final String json;

    PurchaseTask(Purchase purchase, String json) {
        this.purchase = purchase;
        this.json = json;
    }

    @Override
    public void run() {
        if (purchase.getProducts().size() > 0) {
            Logger.debug(BillingManager2.getTag(), json);
            BillingManager2.charDestroy(json, purchase.getSignature(), purchase.getProducts().get(0),
                    purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
