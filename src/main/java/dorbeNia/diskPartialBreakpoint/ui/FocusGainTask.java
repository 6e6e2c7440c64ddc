package dorbeNia.diskPartialBreakpoint.ui;

class FocusGainTask implements Runnable {
    final EditFocusListener owner;

    FocusGainTask(EditFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EditFocusListener pop = owner;
        pop.resetTarget.fullScreenHeight = 0;
        raisePopDatagram.releaseView(pop.task.id);
    }
}
