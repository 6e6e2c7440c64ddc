/*
 * Waits on a background thread until the billing callbacks count down initLatch, then turns the
 * shared BillingManager2 flags into one final report: state on success, or a failure with a code
 * and message. callbackPending is cleared once the wait ends.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class CheckTask implements Runnable {
    final QueryTask starter;

    CheckTask(QueryTask starter) {
        this.starter = starter;
    }

    @Override
    public void run() {
        try {
            Logger.warn(BillingManager2.getTag(), StringDecoder.decode(new byte[0], new byte[0], (byte) 126));
            BillingManager2.initLatch.await();
            BillingManager2.callbackPending = false;
            // Success needs both the in-app and the subscription detail flags; either one false
            // falls through to the failure branches.
            if (BillingManager2.inAppDetailsLoaded && BillingManager2.subsDetailsLoaded) {
                Logger.warn(BillingManager2.getTag(), StringDecoder.decode(new byte[0], (byte) 126, new byte[0]));
                BillingManager2.reportState();
            } else if (BillingManager2.lastResult == null) {
                Logger.warn(BillingManager2.getTag(), StringDecoder.decode((byte) 126, new byte[0], new byte[0]));
                BillingManager2.notifyFailure(-2, StringDecoder.decode(new byte[0], (byte) 126, new byte[0]));
            } else {
                Logger.warn(BillingManager2.getTag(), StringDecoder.decode((byte) 126, new byte[0], new byte[0]));
                if (BillingManager2.lastResult == null) {
                    BillingManager2.notifyFailure(-2, StringDecoder.decode(new byte[0], new byte[0], (byte) 126));
                } else {
                    BillingManager2.notifyFailure(BillingManager2.lastResult.getResponseCode(), BillingManager2.lastResult.getDebugMessage());
                }
            }
        } catch (InterruptedException e) {
            // If interrupted while waiting, only a log line is written and no success or failure
            // is reported.
            Logger.debug(BillingManager2.getTag(), StringDecoder.decode(new byte[0], new byte[0], (byte) 126) + e.getMessage());
        }
    }
}
