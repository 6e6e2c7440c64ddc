/*
 * Runnable that records a key with a prefixed value in AdConfigManager and then passes the
 * unchanged key and value to CallbackDispatcher.broadcastTagged.
 */
package zenvoRo.functorPerformance.textClFlush;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

/**
 * 先写入 {@link AdConfigManager}，再交给 {@link CallbackDispatcher#broadcastTagged}。
 *
 * <p>若记录异常的日志本身失败，只记录该失败并跳过后续调用。
 */
class StorageWriteTask implements Runnable {
    final String key;
    final String value;

    StorageWriteTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            // The stored text is a decoded prefix followed by value, while the broadcast gets
            // value with no prefix.
            AdConfigManager.recordPending(key, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -111) + value);
        } catch (Exception ex) {
            // A failed write is logged and the broadcast still runs; the task returns early only
            // when logging that failure throws as well.
            try {
                LogUtil.log(StringDecoder.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), ex.getMessage());
            } catch (Exception logFailure) {
                LogUtil.log(StringDecoder.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), logFailure.getMessage());
                return;
            }
        }
        // Broadcast failures are logged, so run completes normally unless a log call inside a
        // catch block throws.
        try {
            CallbackDispatcher.broadcastTagged(key, value);
        } catch (Exception e) {
            LogUtil.log(StringDecoder.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
