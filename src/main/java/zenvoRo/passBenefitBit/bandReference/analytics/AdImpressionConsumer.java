/*
 * Routes an ad impression to the Tenjin SDK call for its network: adNetwork picks either the
 * AppLovin or the TopOn impression event, the payload is passed through unchanged, and a debug
 * line is logged after each send.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import com.tenjin.android.TenjinSDK;

import priveTro.StringDecoder;

import java.util.function.Consumer;

import zenvoRo.moDeviIn.resources.crypto.DebugLog;

class AdImpressionConsumer implements Consumer<AdImpressionData> {
    @Override
    public void accept(AdImpressionData data) {
        TenjinSDK sdk = TenjinTracker.getSdk();
        // adNetwork must be non-null because equals is called on it; a name that matches neither
        // decoded string is ignored and nothing is logged.
        if (data.adNetwork.equals(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 65))) {
            sdk.eventAdImpressionAppLovin(data.payload);
            DebugLog.debug(StringDecoder.decodeByteFirst((byte) 65, new byte[]{}, new byte[]{}), StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 65, new byte[]{}));
        } else if (data.adNetwork.equals(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 65, new byte[]{}))) {
            sdk.eventAdImpressionTopOn(data.payload);
            DebugLog.debug(StringDecoder.decodeByteFirst((byte) 65, new byte[]{}, new byte[]{}), StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 65, new byte[]{}));
        }
    }
}
