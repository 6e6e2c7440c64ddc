package zenvoRo.moDeviIn.marOptiBus;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * Tells the game that a product request could not be taken.
 */
class RecordTask implements Runnable {
    final String message;
    final int code;

    RecordTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.warn(BillingManager2.getTag(), code + " " + message);
        BillingManager2.recuRecord(code, message);
    }
}
