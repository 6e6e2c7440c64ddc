/*
 * Holds no state, so one instance can be posted many times; each run logs first, then calls
 * BillingManager2.parallelRes.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import app.core.resources.crypto.LogUtil;

/**
 * Logs and then shows the purchase result.
 */
class ResultDisplayTask implements Runnable {
    @Override
    public void run() {
        LogUtil.warn(BillingManager2.getTag(),
                StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -99,
                new byte[]{}));
        BillingManager2.parallelRes();
    }
}
