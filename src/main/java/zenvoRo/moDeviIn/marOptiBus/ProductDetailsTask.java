package zenvoRo.moDeviIn.marOptiBus;

/**
 * Looks up the owned in-app purchases of one product and consumes them.
 */
class ProductDetailsTask implements Runnable {
    final String productId;

    ProductDetailsTask(String productId) {
        this.productId = productId;
    }

    @Override
    public void run() {
        if (BillingManager2.billingManager == null || !BillingManager2.running) {
            BillingManager2.postNotice(-1, productId);
            return;
        }
        BillingManager2.billingManager.queryProductDetailsFor(BillingManager2.activity, productId);
    }
}
