package zenvoRo.moDeviIn.marOptiBus;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class PurchaseRefreshTask implements Runnable {

    @Override
    public void run() {
        Logger.warn(BillingHelper.getTag(), ByteStrings.decodeWithMiddleKey(new byte[]{}, (byte) -99,
                new byte[]{}));
        BillingHelper.refreshPurchases();
        Logger.warn(BillingHelper.getTag(), ByteStrings.decodeWithLeadingKey((byte) -99,
                new byte[]{},
                new byte[]{}));
    }
}
