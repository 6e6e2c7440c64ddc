/*
 * Callback reporting cumulative received and sent byte totals plus the active request count.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.callback;

public interface UsageListener {
    void onUsage(long totalRxBytes, long totalTxBytes, int activeRequests);
}
