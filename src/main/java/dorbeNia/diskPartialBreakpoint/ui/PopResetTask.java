package dorbeNia.diskPartialBreakpoint.ui;

class PopResetTask implements Runnable {
    final EditFocusListener owner;

    PopResetTask(EditFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EditFocusListener pop = owner;
        pop.resetTarget.fullScreenHeight = 0;
        raisePopDatagram.releaseView(pop.task.id);
    }
}
