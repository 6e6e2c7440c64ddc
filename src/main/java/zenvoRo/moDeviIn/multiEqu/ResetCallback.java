/*
 * Reacts to any config value change by logging and calling AdRegistry.dumpLogs; the changed key is
 * ignored, so every key triggers the same action.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.chilModeCompiler.ConfigValueCallback;

class ResetCallback implements ConfigValueCallback {

    @Override
    public void onValueChanged(String key) {
        Logger.debug(StringDecoder.decode(new byte[]{}, (byte) 0x5E, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x5E));
        AdRegistry.dumpLogs();
    }
}
