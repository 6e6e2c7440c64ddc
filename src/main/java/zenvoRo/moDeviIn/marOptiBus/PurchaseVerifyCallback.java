/*
 * Verifies one purchase in two steps. Once a token arrives, it asks
 * BillingManager.fetchPackageData for package data on the purchase's token, then merges that data
 * into the purchase's JSON. The purchase is reported as restored only if
 * BillingManager2.isNotExpired accepts the merged object. A token error, fetch error, JSON parse
 * error or thrown exception each ends in BillingManager2.notifyError, with -1 as the code when no
 * response code is available.
 */
package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import zenvoRo.moDeviIn.billing.BillingManager;
import zenvoRo.moDeviIn.billing.TokenCallback;
import zenvoRo.moDeviIn.common.crypto.LogUtil;
import zenvoRo.moDeviIn.gp6fxe.http.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for purchase verification
 */
class PurchaseVerifyCallback implements TokenCallback {
    final HostActivity context;
    final String sku;
    final Purchase purchase;
    final String originalJson;

    PurchaseVerifyCallback(HostActivity context, String sku, Purchase purchase, String originalJson) {
        this.context = context;
        this.sku = sku;
        this.purchase = purchase;
        this.originalJson = originalJson;
    }

    @Override
    public void onSuccess(String accessToken) {
        // The token is kept in a shared static field, so a later callback overwrites it. The fetch
        // below reads the field rather than the parameter.
        BillingManager2.lastError = accessToken;
        LogUtil.error(BillingManager2.getTag(), StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{}) + BillingManager2.lastError);
        
        try {
            BillingManager.fetchPackageData(context, sku, purchase.getPurchaseToken(), BillingManager2.lastError, new ResultListener() {
                @Override
                public void onSuccess(String packageData) {
                    try {
                        LogUtil.error(BillingManager2.getTag(), StringDecoder.decodeKeyFirst((byte) 0xAA, new byte[]{}, new byte[]{}) + packageData);
                        JSONObject packageJson = new JSONObject(packageData);
                        // originalJson is parsed here, so a malformed string lands in the
                        // JSONException handler below and is reported with code -1.
                        JSONObject mergedJson = BillingManager.mergeJsonObjects(new JSONObject(originalJson), packageJson);
                        // Product ids are recorded whether or not the purchase turns out to be
                        // expired.
                        BillingManager2.productIds.addAll(purchase.getProducts());
                        
                        if (BillingManager2.isNotExpired(mergedJson)) {
                            BillingManager2.notifyRestored(purchase, mergedJson.toString());
                        }
                        
                        // historyEmpty is set and the status logged after every successful parse,
                        // including when the expiry check fails.
                        BillingManager2.historyEmpty = true;
                        BillingManager2.logRestoreStatus();
                    } catch (JSONException e) {
                        BillingManager2.notifyError(-1, e.getMessage());
                        LogUtil.error(BillingManager2.getTag(), e.getMessage());
                    }
                }

                @Override
                public void onError(int responseCode, String errorMessage) {
                    LogUtil.error(BillingManager2.getTag(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xAA) + responseCode + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xAA) + errorMessage);
                    BillingManager2.notifyError(responseCode, StringDecoder.decode(new byte[]{}, (byte) 0xAA, new byte[]{}) + errorMessage);
                }
            });
        } catch (Exception e) {
            BillingManager2.notifyError(-1, e.getMessage());
            LogUtil.error(BillingManager2.getTag(), e.getMessage());
        }
    }

    @Override
    public void onError(String errorMessage) {
        LogUtil.warn(BillingManager2.getTag(), StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{}) + errorMessage);
        BillingManager2.notifyError(-1, errorMessage);
    }
}
