package zenvoRo.passBenefitBit.bandReference.metaImplicit;

/**
 * Refreshes the online state and reschedules itself every second.
 */
class PollTask implements Runnable {
    @Override
    public void run() {
        menuPollCo.refreshOnlineState();
        menuPollCo.handler.postDelayed(this, 1000L);
    }
}
