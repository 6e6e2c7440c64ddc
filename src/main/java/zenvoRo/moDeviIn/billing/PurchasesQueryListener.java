/*
 * Handles the result of a purchases query made for one activity. The whole list is first handed to
 * BillingManager.handlePurchases under that activity's key, and then selected purchases are
 * consumed. A purchase is consumed when its first product id appears in skus, or when it has no
 * product ids at all. Purchases whose first product is not in skus are left unconsumed.
 */
package zenvoRo.moDeviIn.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import priveTro.StringDecoder;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
    final BillingManager owner;
    final Activity activity;
    /**
     * These are raw lists. skus holds product id Strings, and tokens holds Strings matched to skus
     * by index; tokens may be null or shorter than skus.
     */
    final List skus;
    final List tokens;

    PurchasesQueryListener(BillingManager billingManager, Activity activity, List list, List list2) {
        this.owner = billingManager;
        this.activity = activity;
        this.skus = list;
        this.tokens = list2;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        BillingManager billingManager = this.owner;
        billingManager.handlePurchases(billingManager.getActivityKey(this.activity), StringDecoder.decode(new byte[]{}, (byte) -14, new byte[]{}), list);
        // The list is annotated @NonNull, but a null list still gets past handlePurchases without
        // consuming anything.
        if (list != null) {
            for (Purchase purchase : list) {
                if (purchase.getProducts().size() > 0) {
                    // Only the first product id of a purchase is matched. For example, with skus
                    // [a, b] and tokens [t1], a purchase of b gives index 1, which is not below
                    // size 1, so it is consumed with a null token.
                    int indexOf = this.skus.indexOf(purchase.getProducts().get(0));
                    if (indexOf != -1) {
                        if (this.tokens != null && indexOf < this.tokens.size()) {
                            this.owner.consumePurchaseFor(this.activity, purchase, (String) this.tokens.get(indexOf));
                        } else {
                            this.owner.consumePurchaseFor(this.activity, purchase, null);
                        }
                    }
                } else {
                    // A purchase with no product ids is always consumed, with a null token.
                    this.owner.consumePurchaseFor(this.activity, purchase, null);
                }
            }
        }
    }
}
