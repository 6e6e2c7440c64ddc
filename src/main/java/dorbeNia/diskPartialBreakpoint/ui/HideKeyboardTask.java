/*
 * When run, asks raisePopDatagram to hide the soft keyboard for the given index.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class HideKeyboardTask implements Runnable {
    final int index;

    HideKeyboardTask(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        raisePopDatagram.hideKeyboard(index);
    }
}
