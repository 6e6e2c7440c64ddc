/*
 * Turns three billing outcomes (a plain event, an error, and a delivered list of SKU details) into
 * shared static state on BillingManager2, then counts down its initLatch so a thread waiting on
 * that latch resumes once any outcome arrives. Only onSkuDetails with a non-null list sets
 * subsDetailsLoaded to true. A plain event or an error clears it, and the error path also stores
 * the BillingResult in lastResult.
 */
package zenvoRo.moDeviIn.marOptiBus;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import priveTro.StringDecoder;

import java.util.List;
import java.util.Locale;

import zenvoRo.moDeviIn.billing.BillingListener;
import zenvoRo.moDeviIn.billing.BillingRequestType;
import zenvoRo.moDeviIn.common.crypto.LogUtil;

/**
 * Billing listener that records the outcome in BillingManager2 and releases its latch.
 */
class BillingCallbackAdapter extends BillingListener {

    @Override
    public void onEvent(@NonNull BillingRequestType requestType, boolean isOwner) {
        BillingManager2.logWithTimestamp(StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{})
            + requestType.name());
        // A plain event counts as no details loaded. The flag is cleared before the latch is
        // released, so a thread returning from await sees the cleared value.
        BillingManager2.subsDetailsLoaded = false;
        BillingManager2.initLatch.countDown();
    }

    @Override
    public void onBillingError(@NonNull BillingRequestType requestType, BillingResult result, boolean isOwner, String skuType) {
        BillingManager2.subsDetailsLoaded = false;
        LogUtil.warn(BillingManager2.getTag(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE1) + skuType);
        // lastResult is written before countDown, so the waiting thread can read this error as
        // soon as await returns.
        BillingManager2.lastResult = result;
        BillingManager2.initLatch.countDown();
    }

    @Override
    public void onSkuDetails(@NonNull String skuType, @NonNull List<SkuDetails> skuDetails, boolean isOwner) {
        // A null list still releases the latch, so the waiter is not left blocked, but
        // subsDetailsLoaded keeps whatever value it had.
        if (skuDetails == null) {
            BillingManager2.logWithTimestamp(StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{}));
            BillingManager2.initLatch.countDown();
            return;
        }

        StringBuffer buffer = new StringBuffer();
        BillingManager2.logWithTimestamp(StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{}) + skuDetails.size());
        BillingManager2.logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE1) + skuDetails.toString());

        buffer.append(StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{})
            + skuType + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE1));

        for (int i = 0; i < skuDetails.size(); i++) {
            SkuDetails detail = skuDetails.get(i);
            buffer.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE1),
                detail.getSku(), detail.getPrice()));
            // A newline goes between entries but not after the last one, so three SKUs produce two
            // separators.
            if (i != skuDetails.size() - 1) {
                buffer.append("\n");
            }
            // Each detail is reported inside the loop as the summary is built, before the summary
            // is logged.
            BillingManager2.reportSkuDetails(detail);
        }

        BillingManager2.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 0xE1, new byte[]{}, new byte[]{})
            + buffer.toString());
        BillingManager2.subsDetailsLoaded = true;
        BillingManager2.initLatch.countDown();
    }
}
