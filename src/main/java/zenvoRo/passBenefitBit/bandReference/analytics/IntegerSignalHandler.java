/*
 * A Consumer that ignores the Integer it gets and calls TenjinTracker.trackRetentionEvents.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import java.util.function.Consumer;

class IntegerSignalHandler implements Consumer<Integer> {
    @Override
    public void accept(Integer value) {
        TenjinTracker.trackRetentionEvents();
    }
}
