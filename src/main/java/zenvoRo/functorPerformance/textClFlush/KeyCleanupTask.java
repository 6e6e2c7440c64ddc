/*
 * Runnable that, for one key, logs a line with the key appended, broadcasts the key through
 * CallbackDispatcher.broadcastMessage, and then records a pending entry for it in AdConfigManager.
 */
package zenvoRo.functorPerformance.textClFlush;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

/**
 * 记录日志，通知 {@link CallbackDispatcher} 处理指定 key，再写入 {@link AdConfigManager}。
 */
class KeyCleanupTask implements Runnable {
    final String key;

    KeyCleanupTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -123) + key);
        CallbackDispatcher.broadcastMessage(key);
        // Only the AdConfigManager write is guarded; an exception from the log or broadcast step
        // propagates out of run.
        try {
            AdConfigManager.recordPending(key, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -123));
        } catch (Exception e) {
            LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), e.getMessage());
        }
    }
}
