/*
 * Runnable that logs a debug line and then passes the activity captured at construction to
 * CallbackDispatcher.onActivityResumed.
 */
package zenvoRo.functorPerformance.textClFlush;

import android.app.Activity;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.analytics2.CallbackDispatcher;

/**
 * 记录调试日志后，将 Activity 转交给 {@link CallbackDispatcher} 的任务。
 */
class ActivityResumeTask implements Runnable {
    final Activity activity;

    ActivityResumeTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -123, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -123, new byte[]{}, new byte[]{}));
        // Runs after the debug log, so an exception thrown while logging would skip this call.
        CallbackDispatcher.onActivityResumed(activity);
    }
}
