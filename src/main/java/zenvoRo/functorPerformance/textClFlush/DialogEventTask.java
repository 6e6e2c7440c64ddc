/*
 * Runnable posted by EventBridge.postDialogEvent onto the UI thread. It hands one key/value pair
 * first to AdConfigManager.recordPending, with a fixed prefix put before the value, and then to
 * CallbackDispatcher.broadcastPair.
 */
package zenvoRo.functorPerformance.textClFlush;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

class DialogEventTask implements Runnable {
    final String key;
    final String value;
    DialogEventTask(String key, String value){this.key = key; this.value = value;}
    @Override
    public void run() {
        try {
            // record pending
            AdConfigManager.recordPending(key, ByteStrings.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}) + value);
        } catch (Exception e) {
            // If recording fails, the failure is logged and the broadcast below still runs. run
            // returns early only when that log call itself throws, after one more logging attempt.
            try {
                Logger.report(ByteStrings.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), e.getMessage());
            } catch (Exception logFailure) {
                // when logging itself fails, the dispatch below is skipped
                Logger.report(ByteStrings.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), logFailure.getMessage());
                return;
            }
        }
        try { CallbackDispatcher.broadcastPair(key, value); } catch (Exception e) { Logger.report(ByteStrings.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), e.getMessage()); }
    }
}
