/*
 * Passes the purchases returned by a query straight to BillingManager.handlePurchases, together
 * with the key of the activity that asked and a decoded label. The BillingResult itself is not
 * inspected here; only the list is passed on.
 */
package zenvoRo.moDeviIn.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import priveTro.StringDecoder;

import java.util.List;

class PurchasesQueryHandler implements PurchasesResponseListener {

    final BillingManager manager;
    final Activity activity;

    PurchasesQueryHandler(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
        // The activity key is computed when the response arrives, from the activity held since
        // construction.
        manager.handlePurchases(manager.getActivityKey(activity), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -14, new byte[]{}), purchases);
    }
}
