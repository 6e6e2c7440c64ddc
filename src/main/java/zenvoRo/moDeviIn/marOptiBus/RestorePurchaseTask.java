/*
 * When run, forwards a purchase history record's JSON, signature, first product id and developer
 * payload to BillingManager2.charDestroy, with an empty string in the fourth position.
 */
package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.PurchaseHistoryRecord;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.common.crypto.LogUtil;

/**
 * Hands the first product of a purchase history record to BillingManager2.charDestroy.
 */
class RestorePurchaseTask implements Runnable {
    final PurchaseHistoryRecord record;

    RestorePurchaseTask(PurchaseHistoryRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        // A record with no products is skipped entirely. With several products, only the one at
        // index 0 is passed on.
        if (record.getProducts().size() > 0) {
            LogUtil.error(BillingManager2.getTag(), StringDecoder.decodeKeyFirst((byte) 0xE0, new byte[]{}, new byte[]{}) + record.getProducts().get(0));
            BillingManager2.charDestroy(record.getOriginalJson(), record.getSignature(), 
                record.getProducts().get(0), "", record.getDeveloperPayload());
        }
    }
}
