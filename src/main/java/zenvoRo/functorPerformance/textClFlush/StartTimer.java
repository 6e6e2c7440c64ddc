/*
 * Runnable that starts a timing for a key. It stores the current time in EventBridge.startTimes,
 * where ElapsedTimeRecorder later reads it, records a prefixed timestamp in AdConfigManager, and
 * then broadcasts the key.
 */
package zenvoRo.functorPerformance.textClFlush;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

/**
 * 记录开始时间，写入 {@link AdConfigManager} 后通知 {@link CallbackDispatcher#broadcastEvent}。
 */
class StartTimer implements Runnable {
    final String key;

    StartTimer(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        // Putting the same key again replaces the earlier start. The map is written before the
        // guarded call, so a write failure still leaves the start in place.
        EventBridge.startTimes.put(key, System.currentTimeMillis());
        try {
            // The clock is read a second time here, so this value can differ slightly from the one
            // stored in the map.
            AdConfigManager.recordPending(key, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -118) + System.currentTimeMillis());
        } catch (Exception ex) {
            LogUtil.log(StringDecoder.decodeKeyFirst((byte) -118, new byte[]{}, new byte[]{}), ex.getMessage());
        }
        CallbackDispatcher.broadcastEvent(key);
    }
}
