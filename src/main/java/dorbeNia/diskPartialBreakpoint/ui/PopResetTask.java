package dorbeNia.diskPartialBreakpoint.ui;

class PopResetTask implements Runnable {
    final PopOwner owner;

    PopResetTask(PopOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PopOwner pop = owner;
        pop.resetTarget.fullScreenHeight = 0;
        raisePopDatagram.releaseView(pop.task.id);
    }
}
