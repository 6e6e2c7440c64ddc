/*
 * Queries sku details on behalf of a single BillingListener rather than broadcasting to all of
 * them. Without a client that listener gets a SKU_QUERY event flagged true. Otherwise the known
 * skus for skuType are gathered, and their details are requested with a SkuDetailsCallback built
 * from this task.
 */
package zenvoRo.moDeviIn.billing;

import com.android.billingclient.api.SkuDetailsParams;

import priveTro.StringDecoder;

import java.util.ArrayList;

class QuerySkuDetailsTask implements Runnable {
    final BillingManager owner;
    final BillingListener listener;
    final String skuType;

    QuerySkuDetailsTask(BillingManager billingManager, BillingListener listener, String skuType) {
        this.owner = billingManager;
        this.listener = listener;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient == null) {
            this.listener.onEvent(BillingRequestType.SKU_QUERY, true);
            return;
        }
        ArrayList arrayList = new ArrayList();
        // The sku list is chosen by comparing skuType with strings from StringDecoder. When
        // nothing matches, the list stays empty and neither a request nor a callback happens.
        if (skuType.equals(StringDecoder.decode(new byte[]{}, (byte) -15, new byte[]{}))) {
            arrayList.addAll(BillingManager.inAppSkus);
        } else if (skuType.equals(StringDecoder.decode(new byte[]{}, (byte) -15, new byte[]{}))) {
            arrayList.addAll(BillingManager.subsSkus);
        }
        if (!arrayList.isEmpty()) {
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            newBuilder.setSkusList(arrayList).setType(this.skuType);
            // The callback is given the whole task, so it can read listener and skuType from its
            // fields.
            BillingManager.billingClient.querySkuDetailsAsync(newBuilder.build(), new SkuDetailsCallback(this));
        }
    }
}
