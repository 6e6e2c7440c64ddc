/*
 * Delivers the result of a sku-details query to the single listener attached to a
 * QuerySkuDetailsTask, not to BillingManager.listeners. On success, which needs an OK code and a
 * non-null list, it logs the debug message, the count and each sku id, then calls onSkuDetails.
 * Otherwise it reports onBillingError and logs when debug is enabled. isOwner is passed as true in
 * both cases because only the requesting listener is called.
 */
package zenvoRo.moDeviIn.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import priveTro.StringDecoder;

import java.util.List;

import zenvoRo.moDeviIn.util.crypto.DebugLog;

class SkuDetailsCallback implements SkuDetailsResponseListener {

    /**
     * Supplies both the listener to notify and the sku type that was queried.
     */
    final QuerySkuDetailsTask task;

    SkuDetailsCallback(QuerySkuDetailsTask task) {
        this.task = task;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetails) {
        int response = billingResult.getResponseCode();
        if (response == BillingClient.BillingResponseCode.OK && skuDetails != null) {
            DebugLog.log(StringDecoder.decodeKeyFirst((byte) 29, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 29, new byte[]{}) + billingResult.getDebugMessage());
            DebugLog.log(StringDecoder.decodeKeyFirst((byte) 29, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 29) + skuDetails.size());

            // An empty list logs nothing here, yet onSkuDetails is still called with it.
            for (SkuDetails skuDetail : skuDetails) {
                DebugLog.log(StringDecoder.decodeKeyFirst((byte) 29, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 29, new byte[]{}, new byte[]{}) + skuDetail.getSku());
            }
            task.listener.onSkuDetails(task.skuType, skuDetails, true);


        } else {
            // The error is delivered first, so the listener is notified even when debug logging is
            // off.
            task.listener.onBillingError(BillingRequestType.SKU_DETAILS, billingResult, true, task.skuType);
            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 29, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 29) + billingResult.getDebugMessage());
            }
        }
    }
}
