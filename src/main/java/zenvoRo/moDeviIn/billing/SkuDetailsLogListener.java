package zenvoRo.moDeviIn.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import priveTro.StringDecoder;

import java.util.List;

import zenvoRo.moDeviIn.util.crypto.CryptoLogger;

class SkuDetailsLogListener implements SkuDetailsResponseListener {
    final BillingManager owner;
    private String tag;
    private String skuType;

    public SkuDetailsLogListener(BillingManager billingServiceMain, String str, String str2) {
        this.owner = billingServiceMain;
        this.tag = str;
        this.skuType = str2;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult.getResponseCode() == 0 && list != null) {
            CryptoLogger.log(StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            CryptoLogger.log(StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}) + list.size());
            for (SkuDetails sku : list) {
                CryptoLogger.log(StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 94, new byte[]{}) + sku.getSku());
            }
            for (BillingListener onSkuDetails : BillingManager.listeners) {
                onSkuDetails.onSkuDetails(this.tag, list, onSkuDetails.activityKey.equals(this.skuType));
            }
            return;
        }
        for (BillingListener onBillingError : BillingManager.listeners) {
            onBillingError.onBillingError(BillingRequestType.SKU_QUERY, billingResult, onBillingError.activityKey.equals(this.skuType), this.tag);
        }
        if (BillingManager.debugEnabled) {
            BillingManager.logDebug(StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) 94) + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{}, (byte) 94, new byte[]{}) + billingResult.getDebugMessage());
        }
    }
}
