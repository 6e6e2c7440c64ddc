/*
 * Deferred call that logs a warning with its message, then passes the stored code and message on
 * to BillingManager2.schMemb.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class ScheduledLogTask implements Runnable {

    final String message;
    final int code;

    ScheduledLogTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.warn(BillingManager2.getTag(), StringDecoder.decode((byte) -99,  new byte[]{}, new byte[]{}) + message);
        BillingManager2.schMemb(code, message);
    }
}
