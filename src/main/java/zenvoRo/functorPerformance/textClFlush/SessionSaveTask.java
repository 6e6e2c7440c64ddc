/*
 * Runnable that checks the activity through EventBridge, logs the event ID and value, records them
 * in AdConfigManager, and broadcasts them through CallbackDispatcher. It ends by emitting the
 * event ID on EventHub.
 */
package zenvoRo.functorPerformance.textClFlush;

import android.app.Activity;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.analytics.EventHub;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

/**
 * 将事件 ID 与值写入 {@link AdConfigManager} 和 {@link CallbackDispatcher}，最后通知 {@link EventHub}。
 *
 * <p>若记录异常的日志本身失败，只记录该失败并跳过 {@link CallbackDispatcher}。
 */
class SessionSaveTask implements Runnable {
    final Activity activity;
    final String eventId;
    final String value;

    SessionSaveTask(Activity activity, String eventId, String value) {
        this.activity = activity;
        this.eventId = eventId;
        this.value = value;
    }

    @Override
    public void run() {
        EventBridge.checkActivity(activity);
        LogUtil.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -123), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -123) + eventId + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}) + value);
        // A failed AdConfigManager write is logged, and the task still goes on to the broadcast.
        try {
            AdConfigManager.recordPending(eventId, value);
        } catch (Exception e) {
            try {
                LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), e.getMessage());
            } catch (Exception logFailure) {
                // This is the only early return, and it emits to EventHub first, so the event is
                // still announced when the broadcast is skipped.
                LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), logFailure.getMessage());
                EventHub.emitNamedEvent(eventId);
                return;
            }
        }
        // Broadcast failures are logged and do not stop the final EventHub emit.
        try {
            CallbackDispatcher.broadcastKeyValue(eventId, value);
        } catch (Exception e) {
            LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), e.getMessage());
        }
        EventHub.emitNamedEvent(eventId);
    }
}
