package zenvoRo.moDeviIn.marOptiBus;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * Tells the game that a purchase failed or is not complete.
 */
class ErrorReportTask implements Runnable {
    final String message;
    final int code;

    ErrorReportTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.warn(BillingManager2.getTag(), code + " " + message);
        BillingManager2.soluDeCla(code, message);
    }
}
