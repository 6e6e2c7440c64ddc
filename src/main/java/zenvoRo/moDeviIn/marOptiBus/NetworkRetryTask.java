/*
 * Defers a call to the static BillingManager2.enNetworkBre until this Runnable is run, on whatever
 * thread runs it.
 */
package zenvoRo.moDeviIn.marOptiBus;

/**
 * Runnable that calls BillingManager2.enNetworkBre.
 */
class NetworkRetryTask implements Runnable {
    final BillingHost listener;

    NetworkRetryTask(BillingHost listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingManager2.enNetworkBre();
    }
}
