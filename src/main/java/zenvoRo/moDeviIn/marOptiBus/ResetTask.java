package zenvoRo.moDeviIn.marOptiBus;

import priveTro.ByteStrings;

import java.util.ArrayList;

class ResetTask implements Runnable {

    @Override
    public void run() {
        if (BillingHelper.billingManager == null || BillingHelper.running == false) {
            BillingHelper.notifyError(-1, ByteStrings.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -31));
            return;
        }
        if (BillingHelper.billingManager == null) {
            return;
        }
        if (BillingHelper.productIds == null) {
            BillingHelper.productIds = new ArrayList<String>();
        }
        BillingHelper.productIds.clear();
        BillingHelper.purchasesLoaded = false;
        BillingHelper.historyLoaded = false;

        BillingHelper.logWithTimestamp(ByteStrings.decodeWithMiddleKey(new byte[]{}, (byte) -31,
                new byte[]{}));
        BillingHelper.loadPurchases(BillingHelper.activity);
        BillingHelper.logWithTimestamp(ByteStrings.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -31));
        BillingHelper.loadPurchaseHistory(BillingHelper.activity);
    }
}
