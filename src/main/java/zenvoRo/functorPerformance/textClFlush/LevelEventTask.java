/*
 * Runnable posted by EventBridge.postLevelEvent that sends one key and level to three consumers in
 * turn. These are AdConfigManager.recordPending, which gets the level as a decimal string (3
 * becomes "3"), CallbackDispatcher.broadcastCounted and EventHub.emitStringEvent, which gets the
 * key only. Each step has its own try block, so a failure is logged and the later steps still run.
 */
package zenvoRo.functorPerformance.textClFlush;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.analytics.EventHub;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

class LevelEventTask implements Runnable {
    final String key;
    final int level;
    LevelEventTask(String key, int level){this.key = key; this.level = level;}
    @Override
    public void run() {
        try {
            AdConfigManager.recordPending(key, level + "");
        } catch (Exception e) {
            Logger.report(ByteStrings.decodeKeyFirst((byte) -118, new byte[]{}, new byte[]{}), e.getMessage());
        }
        try {
            // broadcast via CallbackDispatcher
            CallbackDispatcher.broadcastCounted(key, level);
        } catch (Exception e) {
            Logger.report(ByteStrings.decodeKeyFirst((byte) -118, new byte[]{}, new byte[]{}), e.getMessage());
        }
        try {
            EventHub.emitStringEvent(key);
        } catch (Exception e) {
            Logger.report(ByteStrings.decodeKeyFirst((byte) -118, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
