package zenvoRo.moDeviIn.marOptiBus;

import priveTro.ByteStrings;

import java.util.concurrent.CountDownLatch;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class QueryTask implements Runnable {

    @Override
    public void run() {
        if (BillingHelper.billingManager == null || BillingHelper.running == false) {
            BillingHelper.notifyFailure(-1, ByteStrings.decodeWithMiddleKey(new byte[]{}, (byte) -31,
                    new byte[]{}));
            BillingHelper.queryRunning = false;
            return;
        }

        Logger.warn(BillingHelper.getTag(), ByteStrings.decodeWithMiddleKey(new byte[]{},
                (byte) -31, new byte[]{}));
        if (BillingHelper.billingManager == null) {
            return;
        }
        int loadCount = 0;
        if (BillingHelper.skuIds.size() > 0) {
            BillingHelper.queryInAppPurchases(BillingHelper.activity);
            loadCount++;
        } else {
            BillingHelper.acknowledging = true;
        }
        if (BillingHelper.pendingTokens.size() > 0) {
            BillingHelper.querySubscriptions(BillingHelper.activity);
            loadCount++;
        } else {
            BillingHelper.consuming = true;
        }
        Logger.warn(BillingHelper.getTag(), ByteStrings.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -31) + loadCount);
        BillingHelper.initLatch = new CountDownLatch(loadCount);
        try {
            new Thread(new LatchWaitTask(this)).start();
        } catch (Exception e) {
            BillingHelper.notifyFailure(-1, e.getMessage());
            Logger.error(BillingHelper.getTag(), e.getMessage());
        }
    }
}
