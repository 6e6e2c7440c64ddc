/*
 * A Runnable that asks the shared BillingManager.billingClient for the details of one sku of a
 * given type and sends the answer to the supplied listener. If no client exists it returns at
 * once, and the listener is never called.
 */
package zenvoRo.moDeviIn.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

class QuerySingleSkuTask implements Runnable {
    final BillingManager owner;
    final String sku;
    final String skuType;
    final SkuDetailsResponseListener listener;

    QuerySingleSkuTask(BillingManager manager, String sku, String skuType, SkuDetailsResponseListener listener) {
        this.owner = manager;
        this.sku = sku;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient == null) {
            return;
        }
        // SkuDetailsParams takes a list of skus, so the single sku is wrapped in a one-element
        // list.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(sku);
        if (!arrayList.isEmpty()) {
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            newBuilder.setSkusList(arrayList).setType(skuType);
            // The query is asynchronous, so run() returns before the listener is called.
            BillingManager.billingClient.querySkuDetailsAsync(newBuilder.build(), listener);
        }
    }
}
