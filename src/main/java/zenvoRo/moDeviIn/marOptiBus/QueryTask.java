/*
 * Starts product-detail loading. It issues an in-app and/or a subscription registration for each
 * non-empty list and marks any empty list as already loaded. It then sizes initLatch to the number
 * of loads started and hands control to a CheckTask on a new thread.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.ByteStrings;

import java.util.concurrent.CountDownLatch;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class QueryTask implements Runnable {

    @Override
    public void run() {
        // With no manager or when not running, a failure with code -1 is reported and
        // callbackPending is cleared so a later query can proceed.
        if (BillingManager2.billingManager == null || BillingManager2.running == false) {
            BillingManager2.notifyFailure(-1, ByteStrings.decodeWithMiddleKey(new byte[]{}, (byte) -31,
                    new byte[]{}));
            BillingManager2.callbackPending = false;
            return;
        }

        Logger.warn(BillingManager2.getTag(), ByteStrings.decodeWithMiddleKey(new byte[]{},
                (byte) -31, new byte[]{}));
        if (BillingManager2.billingManager == null) {
            return;
        }
        // Ends at 0, 1 or 2: for example, non-empty skuIds and empty pendingTokens gives 1, with
        // subsDetailsLoaded set true.
        int loadCount = 0;
        if (BillingManager2.skuIds.size() > 0) {
            BillingManager2.registerInApp(BillingManager2.activity);
            loadCount++;
        } else {
            BillingManager2.inAppDetailsLoaded = true;
        }
        if (BillingManager2.pendingTokens.size() > 0) {
            BillingManager2.registerSubs(BillingManager2.activity);
            loadCount++;
        } else {
            BillingManager2.subsDetailsLoaded = true;
        }
        Logger.warn(BillingManager2.getTag(), ByteStrings.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -31) + loadCount);
        // With a count of 0 the latch is already open, so anything waiting on it continues at
        // once.
        BillingManager2.initLatch = new CountDownLatch(loadCount);
        try {
            // A failure to start the checking thread is both reported with -1 and logged.
            new Thread(new CheckTask(this)).start();
        } catch (Exception e) {
            BillingManager2.notifyFailure(-1, e.getMessage());
            Logger.error(BillingManager2.getTag(), e.getMessage());
        }
    }
}
