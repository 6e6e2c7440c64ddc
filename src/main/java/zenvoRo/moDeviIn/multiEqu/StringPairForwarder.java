/*
 * A PairCallback that stores each key and value it receives in RemoteConfig's cache, without
 * checking either.
 */
package zenvoRo.moDeviIn.multiEqu;

import zenvoRo.passBenefitBit.bandReference.PairCallback;

import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

public class StringPairForwarder implements PairCallback {
    public StringPairForwarder() {
    }

    @Override
    public void onResult(String key, String value) {
        RemoteConfig.putCachedValue(key, value);
    }
}
