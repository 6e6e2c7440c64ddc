/*
 * Handles sku detail results for one sku type and requesting tag. On success it logs the debug
 * message, the count and each sku through CryptoLogger, then gives the list to every
 * BillingListener through onSkuDetails. Otherwise every listener gets a SKU_QUERY error carrying
 * the sku type, and the code and message are logged in debug mode. Listeners tell whether the
 * request was theirs by comparing their activityKey with ownerTag.
 */
package zenvoRo.moDeviIn.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import priveTro.StringDecoder;

import java.util.List;

import zenvoRo.moDeviIn.util.crypto.CryptoLogger;

class SkuDetailsLogListener implements SkuDetailsResponseListener {
    final BillingManager owner;
    private String skuType;
    private String ownerTag;

    public SkuDetailsLogListener(BillingManager billingManager, String skuType, String ownerTag) {
        this.owner = billingManager;
        this.skuType = skuType;
        this.ownerTag = ownerTag;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Both checks must pass, so a response with code 0 but a null list is treated as a
        // failure.
        if (billingResult.getResponseCode() == 0 && list != null) {
            CryptoLogger.log(StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            CryptoLogger.log(StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}) + list.size());
            // One log line is written per returned sku, so the output grows with the list size.
            for (SkuDetails sku : list) {
                CryptoLogger.log(StringDecoder.decodeKeyed((byte) 94, new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 94, new byte[]{}) + sku.getSku());
            }
            for (BillingListener listener : BillingManager.listeners) {
                // The same list instance goes to each listener in turn, so a listener that
                // modifies it changes what later listeners see.
                listener.onSkuDetails(this.skuType, list, listener.activityKey.equals(this.ownerTag));
            }
            return;
        }
        for (BillingListener listener : BillingManager.listeners) {
            // skuType is passed so listeners can tell whether the in-app or the subscription query
            // failed.
            listener.onBillingError(BillingRequestType.SKU_QUERY, billingResult, listener.activityKey.equals(this.ownerTag), this.skuType);
        }
        if (BillingManager.debugEnabled) {
            BillingManager.logDebug(StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) 94) + billingResult.getResponseCode() + StringDecoder.decode(new byte[]{}, (byte) 94, new byte[]{}) + billingResult.getDebugMessage());
        }
    }
}
