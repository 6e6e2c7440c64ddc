/*
 * Acts on one purchase by its Play Billing state: a purchased order is handled and then cleaned up
 * on the UI thread, a pending one is logged and reported as a failure.
 */
package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

import zenvoRo.functorPerformance.textClFlush.EventBridge;

class PurchaseStateHandler implements Runnable {
    final StringBuffer log;
    final String payload;
    final Purchase purchase;
    final BillingHost listener;

    PurchaseStateHandler(BillingHost billingUpdateListener, Purchase purchase, String str, StringBuffer stringBuffer) {
        this.listener = billingUpdateListener;
        this.purchase = purchase;
        this.payload = str;
        this.log = stringBuffer;
    }

    @Override
    public void run() {
        // 1 is Purchase.PurchaseState.PURCHASED and 2 is PENDING; any other state, such as 0 for
        // unspecified, does nothing.
        if (this.purchase.getPurchaseState() == 1) {
            BillingManager2.handlePurchased(this.purchase);
            // The cleaner is given this handler and posted to the host activity's UI thread after
            // handlePurchased returns.
            this.listener.host.runOnUiThread(new PendingPurchaseCleaner(this));
        } else if (this.purchase.getPurchaseState() == 2) {
            EventBridge.blockExiGet(StringDecoder.decode(new byte[0], (byte) -18, new byte[0]), this.purchase.getOrderId());
            EventBridge.blockExiGet(StringDecoder.decode((byte) -18, new byte[0], new byte[0]), this.payload);
            this.log.append(StringDecoder.decode(new byte[0], (byte) -18, new byte[0]));
            // The pending state value 2 itself is passed on as the failure code.
            BillingManager2.postFailure(this.purchase.getPurchaseState(), StringDecoder.decode((byte) -18, new byte[0], new byte[0]));
        }
    }
}
