/*
 * Forwards each string it receives to the Tenjin SDK as a named event, but only while
 * TenjinTracker reports tracking enabled and returns a non-null SDK.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class TenjinEventForwarder implements Consumer<String> {
    @Override
    public void accept(final String s) {
        if (TenjinTracker.checkEnabled(true)) {
            TenjinSDK sdk = TenjinTracker.getSdk();
            if (sdk != null) {
                sdk.eventWithName(s);
            }
        }
    }
}
