/*
 * Calls BillingManager2.proSmartAr on the running thread, with a warning logged before and after.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class PurchaseRefreshTask implements Runnable {

    @Override
    public void run() {
        Logger.warn(BillingManager2.getTag(), ByteStrings.decodeWithMiddleKey(new byte[]{}, (byte) -99,
                new byte[]{}));
        BillingManager2.proSmartAr();
        Logger.warn(BillingManager2.getTag(), ByteStrings.decodeWithLeadingKey((byte) -99,
                new byte[]{},
                new byte[]{}));
    }
}
