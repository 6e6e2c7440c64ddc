package zenvoRo.moDeviIn.multiEqu;

import zenvoRo.passBenefitBit.bandReference.PairCallback;

import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

class StringPairForwarder implements PairCallback {
    StringPairForwarder() {
    }

    @Override
    public void onResult(String key, String value) {
        RemoteConfig.putCachedValue(key, value);
    }
}
