package zenvoRo.moDeviIn.multiEqu;

class StopTask implements Runnable {
    @Override
    public void run() {
        AdCache adCache = AdCoordinator.adCache;
        if (adCache != null) {
            adCache.resetAll();
        }
        AdOperator.disableAll();
    }
}
