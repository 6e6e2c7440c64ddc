/*
 * Forwards an event name to Tenjin's eventWithName only when TenjinTracker.checkEnabled(false) is
 * true and getSdk returns an SDK; otherwise the event is dropped.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class ConditionalEventConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        if (TenjinTracker.checkEnabled(false)) {
            TenjinSDK sdk = TenjinTracker.getSdk();
            if (sdk != null) {
                sdk.eventWithName(eventName);
            }
        }
    }
}
