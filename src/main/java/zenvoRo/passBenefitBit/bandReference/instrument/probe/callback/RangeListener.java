/*
 * Callback for reporting progress as a current size against a total size.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.callback;

public interface RangeListener {
    void onRange(long currentSize, long totalSize);
}
