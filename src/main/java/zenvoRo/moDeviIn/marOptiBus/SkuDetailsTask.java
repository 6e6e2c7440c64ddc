/*
 * Forwards the sku, price, title and description of one SkuDetails to BillingManager2.equalInsRa
 * when run.
 */
package zenvoRo.moDeviIn.marOptiBus;

import com.android.billingclient.api.SkuDetails;

class SkuDetailsTask implements Runnable {

    final SkuDetails details;

    SkuDetailsTask(SkuDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        BillingManager2.equalInsRa(details.getSku(), details.getPrice(), details.getTitle(), details.getDescription());
    }
}
