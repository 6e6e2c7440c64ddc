/*
 * Receives the purchases query answer from Play Billing and moves the follow-up onto the
 * activity's UI thread by posting a PurchaseRestoreTask with the returned list.
 */
package zenvoRo.moDeviIn.marOptiBus;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
    final HostActivity activity;

    PurchasesQueryListener(HostActivity act) {
        activity = act;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        activity.runOnUiThread(new PurchaseRestoreTask(this, purchases));
    }
}
