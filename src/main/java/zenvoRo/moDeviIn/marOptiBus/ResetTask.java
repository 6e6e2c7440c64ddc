/*
 * Restarts the purchase-history flow. After the same readiness guard, it empties productIds,
 * resets the history flags, then asks BillingManager2 to restore subscriptions and query purchase
 * history for the stored activity.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.ByteStrings;

import java.util.ArrayList;

class ResetTask implements Runnable {

    @Override
    public void run() {
        // Unlike QueryTask, this path reports through notifyError and leaves callbackPending
        // untouched.
        if (BillingManager2.billingManager == null || BillingManager2.running == false) {
            BillingManager2.notifyError(-1, ByteStrings.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -31));
            return;
        }
        if (BillingManager2.billingManager == null) {
            return;
        }
        // The list is created on first use and cleared each run, so ids never carry over between
        // resets.
        if (BillingManager2.productIds == null) {
            BillingManager2.productIds = new ArrayList<String>();
        }
        BillingManager2.productIds.clear();
        // Both flags go false before the queries start, so results from an earlier run are not
        // taken as current.
        BillingManager2.historyEmpty = false;
        BillingManager2.historyLoaded = false;

        BillingManager2.logWithTimestamp(ByteStrings.decodeWithMiddleKey(new byte[]{}, (byte) -31,
                new byte[]{}));
        BillingManager2.restoreSubscriptions(BillingManager2.activity);
        BillingManager2.logWithTimestamp(ByteStrings.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -31));
        BillingManager2.queryPurchaseHistory(BillingManager2.activity);
    }
}
