package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.Purchase;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.serInfiDe;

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
    final serInfiDe context;
    final String sku;
    final Purchase purchase;
    final String originalJson;

    PurchaseVerifyCallback(serInfiDe context, String sku, Purchase purchase, String originalJson) {
        this.context = context;
        this.sku = sku;
        this.purchase = purchase;
        this.originalJson = originalJson;
    }

    @Override
    public void onSuccess(String accessToken) {
        oveBuEx.lastError = accessToken;
        LogUtil.error(oveBuEx.getTag(), StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{}) + oveBuEx.lastError);
        
        try {
            BillingManager.fetchPackageData(context, sku, purchase.getPurchaseToken(), oveBuEx.lastError, new ResultListener() {
                @Override
                public void onSuccess(String packageData) {
                    try {
                        LogUtil.error(oveBuEx.getTag(), StringDecoder.decodeKeyFirst((byte) 0xAA, new byte[]{}, new byte[]{}) + packageData);
                        JSONObject packageJson = new JSONObject(packageData);
                        JSONObject mergedJson = BillingManager.mergeJsonObjects(new JSONObject(originalJson), packageJson);
                        oveBuEx.productIds.addAll(purchase.getProducts());
                        
                        if (oveBuEx.isNotExpired(mergedJson)) {
                            oveBuEx.notifyRestored(purchase, mergedJson.toString());
                        }
                        
                        oveBuEx.verified = true;
                        oveBuEx.logRestoreStatus();
                    } catch (JSONException e) {
                        oveBuEx.notifyError(-1, e.getMessage());
                        LogUtil.error(oveBuEx.getTag(), e.getMessage());
                    }
                }

                @Override
                public void onError(int responseCode, String errorMessage) {
                    LogUtil.error(oveBuEx.getTag(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xAA) + responseCode + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xAA) + errorMessage);
                    oveBuEx.notifyError(responseCode, StringDecoder.decode(new byte[]{}, (byte) 0xAA, new byte[]{}) + errorMessage);
                }
            });
        } catch (Exception e) {
            oveBuEx.notifyError(-1, e.getMessage());
            LogUtil.error(oveBuEx.getTag(), e.getMessage());
        }
    }

    @Override
    public void onError(String errorMessage) {
        LogUtil.warn(oveBuEx.getTag(), StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{}) + errorMessage);
        oveBuEx.notifyError(-1, errorMessage);
    }
}
