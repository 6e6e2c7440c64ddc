package zenvoRo.moDeviIn.marOptiBus;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * Tells the game that billing could not be set up or its catalogue not loaded.
 */
class MaintainTask implements Runnable {
    final String message;
    final int code;

    MaintainTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.warn(BillingManager2.getTag(), code + " " + message);
        BillingManager2.staGuardMaintain(code, message);
    }
}
