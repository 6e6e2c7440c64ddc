package zenvoRo.moDeviIn.multiEqu;

/** The game starts the ad services (customModifierRadio.startScan): the enabled networks preload. */
class ServiceInitTask implements Runnable {
    @Override
    public void run() {
        creaAssignmentMu.showIfAllowed(creaAssignmentMu.currentActivity);
    }
}
