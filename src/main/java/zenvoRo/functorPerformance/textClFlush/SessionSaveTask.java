package zenvoRo.functorPerformance.textClFlush;

import android.app.Activity;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.analytics.EventHub;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

/**
 * 将路径与值写入 {@link AdConfigManager} 和 {@link CallbackDispatcher}，最后通知 {@link EventHub}。
 *
 * <p>若记录异常的日志本身失败，只记录该失败并跳过 {@link CallbackDispatcher}。
 */
class SessionSaveTask implements Runnable {
    final Activity activity;
    final String path;
    final String value;

    SessionSaveTask(Activity activity, String path, String value) {
        this.activity = activity;
        this.path = path;
        this.value = value;
    }

    @Override
    public void run() {
        EventBridge.checkActivity(activity);
        LogUtil.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -123), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -123) + path + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}) + value);
        try {
            AdConfigManager.recordPending(path, value);
        } catch (Exception e) {
            try {
                LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), e.getMessage());
            } catch (Exception logFailure) {
                LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), logFailure.getMessage());
                EventHub.emitNamedEvent(path);
                return;
            }
        }
        try {
            CallbackDispatcher.broadcastKeyValue(path, value);
        } catch (Exception e) {
            LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), e.getMessage());
        }
        EventHub.emitNamedEvent(path);
    }
}
