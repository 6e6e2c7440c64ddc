/*
 * Deferred call that logs a warning with its message, then hands the stored code and message to
 * BillingManager2.assignSoftware without checking either.
 */
package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class SoftwareAssignTask implements Runnable {

    final String message;
    final int code;

    SoftwareAssignTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.warn(BillingManager2.getTag(), StringDecoder.decode( new byte[]{}, (byte) -99, new byte[]{}) + message);
        BillingManager2.assignSoftware(code, message);
    }
}
