/*
 * A Runnable that resets the coordinator's ad cache when one exists and then disables all ads
 * through the operator.
 */
package zenvoRo.moDeviIn.multiEqu;

public class StopTask implements Runnable {
    @Override
    public void run() {
        RankedEntryStore adCache = AdCoordinator.adCache;
        if (adCache != null) {
            adCache.resetAll();
        }
        AdOperator.disableAll();
    }
}
