/*
 * Sends an event name to Tenjin's eventWithName whenever getSdk returns an SDK, with no
 * checkEnabled gate, unlike ConditionalEventConsumer; a null SDK drops the event silently.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import com.tenjin.android.TenjinSDK;

import priveTro.StringDecoder;

import java.util.function.Consumer;

import zenvoRo.moDeviIn.resources.crypto.DebugLog;

class TenjinEventConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinSDK sdk = TenjinTracker.getSdk();
        if (sdk != null) {
            // Logs before the send; the message is a decoded prefix followed by the raw event
            // name.
            DebugLog.debug(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 64), StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 64, new byte[]{}) + eventName);
            sdk.eventWithName(eventName);
        }
    }
}
