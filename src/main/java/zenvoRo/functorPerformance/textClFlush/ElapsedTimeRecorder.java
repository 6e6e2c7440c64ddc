/*
 * Runnable that ends a timing that StartTimer began for the same key in EventBridge.startTimes. It
 * computes the elapsed milliseconds and hands the result to AdConfigManager as prefixed text and
 * to CallbackDispatcher as a number.
 */
package zenvoRo.functorPerformance.textClFlush;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

/**
 * 计算距记录的开始时间的耗时，并写入 {@link AdConfigManager} 与 {@link CallbackDispatcher}。
 *
 * <p>开始时间不大于 0 时耗时记为 -1。
 */
class ElapsedTimeRecorder implements Runnable {
    final String key;

    ElapsedTimeRecorder(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        try {
            Long start = EventBridge.startTimes.get(key);
            long elapsed = -1L;
            // A missing entry or a non-positive start keeps the -1 result; for example, a start of
            // 1000 read at 1250 gives 250.
            if (start != null && start > 0L) {
                elapsed = System.currentTimeMillis() - start;
            }
            // The inner catch keeps an AdConfigManager failure from stopping the broadcast; the
            // outer catch covers the map lookup and the broadcast.
            try {
                AdConfigManager.recordPending(key, StringDecoder.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}) + elapsed);
            } catch (Exception ex) {
                LogUtil.log(StringDecoder.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), ex.getMessage());
            }
            CallbackDispatcher.broadcastTimed(key, elapsed);
        } catch (Exception e) {
            LogUtil.log(StringDecoder.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
