/*
 * On exit, this ExitCallback asks PlatformBridge for the current activity and reports it as paused
 * through CallbackDispatcher.onActivityPaused.
 */
package zenvoRo.functorPerformance.textClFlush;

import android.app.Activity;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import zenvoRo.moDeviIn.activity.ExitCallback;
import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

/**
 * 获取当前 Activity 并交给 {@link CallbackDispatcher}；没有当前 Activity 时只记录日志。
 */
class CurrentActivityHandler implements ExitCallback {
    @Override
    public void onExit() {
        Activity activity = PlatformBridge.getCurrentActivity();
        // With no current activity there is nothing to report as paused, so the method writes one
        // log line and returns before reaching the dispatcher.
        if (activity == null) {
            LogUtil.log(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -123, new byte[]{}, new byte[]{}));
            return;
        }
        CallbackDispatcher.onActivityPaused(activity);
    }
}
