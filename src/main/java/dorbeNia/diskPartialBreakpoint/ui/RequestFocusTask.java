package dorbeNia.diskPartialBreakpoint.ui;

/** Gives an edit box the focus and brings up the soft keyboard for it. */
class RequestFocusTask implements Runnable {
    final int id;

    RequestFocusTask(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        raisePopDatagram.showKeyboard(id);
    }
}
