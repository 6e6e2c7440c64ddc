package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

/**
 * Hands a restored or verified purchase, with its (merged) JSON, to the game.
 */
class PurchaseTask extends PurchaseLogTask {

    PurchaseTask(Purchase purchase, String json) {
        super(purchase, json);
    }
}
