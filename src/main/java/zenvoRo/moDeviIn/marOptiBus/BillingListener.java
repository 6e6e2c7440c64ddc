package zenvoRo.moDeviIn.marOptiBus;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import priveTro.StringDecoder;

import java.util.List;
import java.util.Locale;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.billing.BillingRequestType;
import zenvoRo.moDeviIn.billing.PurchaseListener;

class BillingListener extends PurchaseListener {
    @Override
    public void onEvent(@NonNull BillingRequestType type, boolean avaliable) {
        BillingHelper.logWithTimestamp(StringDecoder.decode(new byte[0], (byte) -31, new byte[0]) + type.name());
        BillingHelper.acknowledging = false;
        BillingHelper.initLatch.countDown();
    }

    @Override
    public void onBillingError(@NonNull BillingRequestType requestType, BillingResult result, boolean isSub, String errorStr) {
        BillingHelper.acknowledging = false;
        Logger.warn(BillingHelper.tag(), StringDecoder.decode(new byte[0], new byte[0], (byte) -31) + errorStr);
        BillingHelper.lastResult = result;
        BillingHelper.initLatch.countDown();
    }

    @Override
    public void onSkuDetailsLoaded(@NonNull String type, @NonNull List<SkuDetails> skuDetailsList, boolean hasMore) {
        if (skuDetailsList == null) {
            BillingHelper.logWithTimestamp(StringDecoder.decode(new byte[0], (byte) -31, new byte[0]));
            BillingHelper.initLatch.countDown();
            return;
        }
        StringBuffer skuDetailsStr = new StringBuffer();
        BillingHelper.logWithTimestamp(StringDecoder.decode(new byte[0], (byte) -31, new byte[0]) + skuDetailsList.size());
        BillingHelper.logWithTimestamp(StringDecoder.decode(new byte[0], new byte[0], (byte) -31) + skuDetailsList.toString());
        skuDetailsStr.append(StringDecoder.decode(new byte[0], (byte) -31, new byte[0]) + type + StringDecoder.decode(new byte[0], new byte[0], (byte) -31));
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails details = skuDetailsList.get(i);
            skuDetailsStr.append(String.format(Locale.getDefault(), StringDecoder.decode(new byte[0], new byte[0], (byte) -31), new Object[]{details.getSku(), details.getPrice()}));
            if (i != skuDetailsList.size() - 1) {
                skuDetailsStr.append("\n");
            }
            BillingHelper.reportSkuDetails(details);
        }
        BillingHelper.logWithTimestamp(StringDecoder.decode((byte) -31, new byte[0], new byte[0]) + skuDetailsStr.toString());
        BillingHelper.acknowledging = true;
        BillingHelper.initLatch.countDown();
    }
}
