package zenvoRo.moDeviIn.marOptiBus;

/**
 * Runnable that calls oveBuEx.enNetworkBre.
 */
class NetworkRetryTask implements Runnable {
    final BillingUpdateListener listener;

    NetworkRetryTask(BillingUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        oveBuEx.enNetworkBre();
    }
}
