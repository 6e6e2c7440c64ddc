/*
 * Forwards each session event name it receives, unchanged, to TenjinTracker.trackEvent.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import java.util.function.Consumer;

// session event -> Tenjin event
class StringConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinTracker.trackEvent(eventName);
    }
}
