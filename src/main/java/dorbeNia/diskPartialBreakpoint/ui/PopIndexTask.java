package dorbeNia.diskPartialBreakpoint.ui;

class PopIndexTask implements Runnable {
    final int index;

    PopIndexTask(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        raisePopDatagram.hideKeyboard(index);
    }
}
