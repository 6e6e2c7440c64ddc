/*
 * Turns billing callbacks into shared static state on BillingManager2: whether in-app product
 * details loaded, and the last failing BillingResult. Every path ends with initLatch.countDown(),
 * which releases the CheckTask waiting on that latch to read those fields, so each field is
 * written before the count down.
 */
package zenvoRo.moDeviIn.marOptiBus;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import priveTro.StringDecoder;

import java.util.List;
import java.util.Locale;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.billing.BillingRequestType;

class BillingListener extends zenvoRo.moDeviIn.billing.BillingListener {
    @Override
    public void onEvent(@NonNull BillingRequestType type, boolean isOwner) {
        BillingManager2.logWithTimestamp(StringDecoder.decode(new byte[0], (byte) -31, new byte[0]) + type.name());
        // A plain event counts as not loaded, so CheckTask cannot report success from this path.
        BillingManager2.inAppDetailsLoaded = false;
        BillingManager2.initLatch.countDown();
    }

    @Override
    public void onBillingError(@NonNull BillingRequestType requestType, BillingResult result, boolean isOwner, String skuType) {
        BillingManager2.inAppDetailsLoaded = false;
        Logger.warn(BillingManager2.getTag(), StringDecoder.decode(new byte[0], new byte[0], (byte) -31) + skuType);
        // Only this callback sets lastResult; CheckTask uses its response code and debug message
        // when details did not load.
        BillingManager2.lastResult = result;
        BillingManager2.initLatch.countDown();
    }

    @Override
    public void onSkuDetails(@NonNull String type, @NonNull List<SkuDetails> skuDetailsList, boolean isOwner) {
        // Even with no list the latch is still counted down so the waiter is released, and
        // inAppDetailsLoaded keeps its previous value.
        if (skuDetailsList == null) {
            BillingManager2.logWithTimestamp(StringDecoder.decode(new byte[0], (byte) -31, new byte[0]));
            BillingManager2.initLatch.countDown();
            return;
        }
        StringBuffer skuDetailsStr = new StringBuffer();
        BillingManager2.logWithTimestamp(StringDecoder.decode(new byte[0], (byte) -31, new byte[0]) + skuDetailsList.size());
        BillingManager2.logWithTimestamp(StringDecoder.decode(new byte[0], new byte[0], (byte) -31) + skuDetailsList.toString());
        skuDetailsStr.append(StringDecoder.decode(new byte[0], (byte) -31, new byte[0]) + type + StringDecoder.decode(new byte[0], new byte[0], (byte) -31));
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails details = skuDetailsList.get(i);
            skuDetailsStr.append(String.format(Locale.getDefault(), StringDecoder.decode(new byte[0], new byte[0], (byte) -31), new Object[]{details.getSku(), details.getPrice()}));
            // Entries are newline-separated with none after the last, so three items give two line
            // breaks.
            if (i != skuDetailsList.size() - 1) {
                skuDetailsStr.append("\n");
            }
            // Each item is also passed to BillingManager2 one by one, while the built summary text
            // is only logged.
            BillingManager2.reportSkuDetails(details);
        }
        BillingManager2.logWithTimestamp(StringDecoder.decode((byte) -31, new byte[0], new byte[0]) + skuDetailsStr.toString());
        BillingManager2.inAppDetailsLoaded = true;
        BillingManager2.initLatch.countDown();
    }
}
