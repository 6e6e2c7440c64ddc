package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import zenvoRo.moDeviIn.billing.BillingManager;

/**
 * Keeps a purchase the game hands in as the stored purchase that restore compares with, then
 * restores it while it has not expired, or has it verified by the server.
 */
class PurchaseJsonTask implements Runnable {
    final Purchase purchase;
    final JSONObject json;

    PurchaseJsonTask(Purchase purchase, JSONObject json) {
        this.purchase = purchase;
        this.json = json;
    }

    @Override
    public void run() {
        BillingManager.saveString(json.toString());
        if (BillingManager2.isNotExpired(json)) {
            BillingManager2.productIds.addAll(purchase.getProducts());
            BillingManager2.notifyRestored(purchase, purchase.getOriginalJson());
        } else {
            BillingManager2.verifyPurchase(BillingManager2.activity, purchase, purchase.getProducts().get(0),
                    purchase.getOriginalJson());
        }
    }
}
