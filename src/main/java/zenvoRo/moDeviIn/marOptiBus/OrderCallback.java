package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

import java.io.IOException;

import app.core.billing.BillingManager;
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
        BillingHelper.lastError = result;
        LogUtil.info(BillingHelper.getLogTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -18) + BillingHelper.lastError);
        try {
            BillingManager.fetchPackageData(owner.host, productId, purchase.getPurchaseToken(), BillingHelper.lastError, new PurchaseCallback(this));
        } catch (final IOException e) {
            LogUtil.info(BillingHelper.getLogTag(), e.getMessage());
            BillingHelper.postFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onFailure(final String result) {
        LogUtil.warn(BillingHelper.getLogTag(),
                StringDecoder.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -18) + result);
        BillingHelper.postFailure(-1, result);
    }
}
