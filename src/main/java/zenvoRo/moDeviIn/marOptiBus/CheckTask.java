package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class CheckTask implements Runnable {
    final BillingStarter starter;

    CheckTask(BillingStarter b) {
        this.starter = b;
    }

    @Override
    public void run() {
        try {
            Logger.warn(BillingHelper.tag(), StringDecoder.decode(new byte[0], new byte[0], (byte) 126));
            BillingHelper.initLatch.await();
            BillingHelper.connecting = false;
            if (BillingHelper.acknowledging && BillingHelper.consuming) {
                Logger.warn(BillingHelper.tag(), StringDecoder.decode(new byte[0], (byte) 126, new byte[0]));
                BillingHelper.reportState();
            } else if (BillingHelper.lastResult == null) {
                Logger.warn(BillingHelper.tag(), StringDecoder.decode((byte) 126, new byte[0], new byte[0]));
                BillingHelper.notifyFailure(-2, StringDecoder.decode(new byte[0], (byte) 126, new byte[0]));
            } else {
                Logger.warn(BillingHelper.tag(), StringDecoder.decode((byte) 126, new byte[0], new byte[0]));
                if (BillingHelper.lastResult == null) {
                    BillingHelper.notifyFailure(-2, StringDecoder.decode(new byte[0], new byte[0], (byte) 126));
                } else {
                    BillingHelper.notifyFailure(BillingHelper.lastResult.getResponseCode(), BillingHelper.lastResult.getDebugMessage());
                }
            }
        } catch (InterruptedException e) {
            Logger.debug(BillingHelper.tag(), StringDecoder.decode(new byte[0], new byte[0], (byte) 126) + e.getMessage());
        }
    }
}
