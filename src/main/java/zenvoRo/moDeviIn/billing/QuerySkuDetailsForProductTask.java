/*
 * A Runnable that queries sku details for every sku of one type that the BillingManager knows
 * about. The type selects BillingManager.inAppSkus or subsSkus, and the response goes to a
 * SkuDetailsLogListener carrying the type and tag. Without a billing client it reports a SKU_QUERY
 * event to every listener instead, with true only for the listener whose activityKey matches the
 * tag.
 */
package zenvoRo.moDeviIn.billing;

import com.android.billingclient.api.SkuDetailsParams;

import priveTro.StringDecoder;

import java.util.ArrayList;

class QuerySkuDetailsForProductTask implements Runnable {
    final BillingManager owner;
    final String tag;
    final String type;

    QuerySkuDetailsForProductTask(BillingManager billingManager, String tag, String type) {
        this.owner = billingManager;
        this.tag = tag;
        this.type = type;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient == null) {
            for (BillingListener listener : BillingManager.listeners) {
                listener.onEvent(BillingRequestType.SKU_QUERY, listener.activityKey.equals(this.tag));
            }
            return;
        }
        // addAll copies the current entries, so later changes to the static sku lists don't alter
        // this request.
        ArrayList arrayList = new ArrayList();
        // The type is compared with two strings from StringDecoder. Any other type leaves the list
        // empty.
        if (this.type.equals(StringDecoder.decode(new byte[]{}, (byte) -14, new byte[]{}))) {
            arrayList.addAll(BillingManager.inAppSkus);
        } else if (this.type.equals(StringDecoder.decodeReversed(new byte[]{}, new byte[]{}, (byte) -14))) {
            arrayList.addAll(BillingManager.subsSkus);
        }
        // With an empty list no request is sent and no listener hears anything.
        if (!arrayList.isEmpty()) {
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            newBuilder.setSkusList(arrayList).setType(this.type);
            BillingManager.billingClient.querySkuDetailsAsync(newBuilder.build(), new SkuDetailsLogListener(this.owner, this.type, this.tag));
        }
    }
}
