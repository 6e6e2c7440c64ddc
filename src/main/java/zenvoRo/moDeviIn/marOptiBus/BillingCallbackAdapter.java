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
 * Billing listener that records the outcome in oveBuEx and releases its latch.
 */
class BillingCallbackAdapter extends BillingListener {

    @Override
    public void onEvent(@NonNull BillingRequestType requestType, boolean successful) {
        oveBuEx.logWithTimestamp(StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{})
            + requestType.name());
        oveBuEx.consuming = false;
        oveBuEx.initLatch.countDown();
    }

    @Override
    public void onBillingError(@NonNull BillingRequestType requestType, BillingResult result, boolean severe, String message) {
        oveBuEx.consuming = false;
        LogUtil.warn(oveBuEx.getTag(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE1) + message);
        oveBuEx.lastResult = result;
        oveBuEx.initLatch.countDown();
    }

    @Override
    public void onSkuDetails(@NonNull String skuType, @NonNull List<SkuDetails> skuDetails, boolean fromCache) {
        if (skuDetails == null) {
            oveBuEx.logWithTimestamp(StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{}));
            oveBuEx.initLatch.countDown();
            return;
        }

        StringBuffer buffer = new StringBuffer();
        oveBuEx.logWithTimestamp(StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{}) + skuDetails.size());
        oveBuEx.logWithTimestamp(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE1) + skuDetails.toString());

        buffer.append(StringDecoder.decode(new byte[]{}, (byte) 0xE1, new byte[]{})
            + skuType + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE1));

        for (int i = 0; i < skuDetails.size(); i++) {
            SkuDetails detail = skuDetails.get(i);
            buffer.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xE1),
                detail.getSku(), detail.getPrice()));
            if (i != skuDetails.size() - 1) {
                buffer.append("\n");
            }
            oveBuEx.reportSkuDetails(detail);
        }

        oveBuEx.logWithTimestamp(StringDecoder.decodeKeyFirst((byte) 0xE1, new byte[]{}, new byte[]{})
            + buffer.toString());
        oveBuEx.consuming = true;
        oveBuEx.initLatch.countDown();
    }
}
