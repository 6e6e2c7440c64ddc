/*
 * Continues a purchase check once a token request answers. On success it stores the answer in the
 * shared static BillingManager2.lastError, logs it and calls BillingManager.fetchPackageData,
 * chaining a PurchaseCallback built on this object. On error, or if that fetch throws IOException,
 * it reports code -1 through BillingManager2.postFailure.
 */
package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

import java.io.IOException;

import zenvoRo.moDeviIn.billing.BillingManager;
import zenvoRo.moDeviIn.billing.TokenCallback;
import app.core.resources.crypto.LogUtil;

class OrderCallback implements TokenCallback {
    final BillingHost owner;
    final String productId;
    final Purchase purchase;
    final String orderToken;

    OrderCallback(final BillingHost host, final String sku, final Purchase queriedPurchase, final String token) {
        owner = host;
        productId = sku;
        purchase = queriedPurchase;
        orderToken = token;
    }

    @Override
    public void onSuccess(final String result) {
        // The answer is kept in the static field, and the fetch below reads it back from there, so
        // other code sees the latest value.
        BillingManager2.lastError = result;
        LogUtil.info(BillingManager2.getTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -18) + BillingManager2.lastError);
        try {
            BillingManager.fetchPackageData(owner.host, productId, purchase.getPurchaseToken(), BillingManager2.lastError, new PurchaseCallback(this));
        } catch (final IOException e) {
            LogUtil.info(BillingManager2.getTag(), e.getMessage());
            // Uses the same -1 code as onError, so the two failure paths differ only in their
            // message text.
            BillingManager2.postFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onError(final String result) {
        LogUtil.warn(BillingManager2.getTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -18) + result);
        BillingManager2.postFailure(-1, result);
    }
}
