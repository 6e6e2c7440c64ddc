/*
 * Stateless Runnable that writes one warning through LogUtil.warn, with both arguments produced by
 * StringDecoder from the same inputs.
 */
package zenvoRo.functorPerformance.textClFlush;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.util.crypto.LogUtil;

/**
 * 输出警告日志的任务对象。
 */
class WarnLogTask implements Runnable {
    @Override
    public void run() {
        LogUtil.warn(StringDecoder.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -111, new byte[]{}, new byte[]{}));
    }
}
