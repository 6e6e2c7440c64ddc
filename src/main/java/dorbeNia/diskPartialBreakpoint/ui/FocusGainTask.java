/*
 * Runs when an edit box takes focus: it marks editing as started in place (height 0), then tells
 * the engine the box's id.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class FocusGainTask implements Runnable {
    final EditFocusListener owner;

    FocusGainTask(EditFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EditFocusListener listener = owner;
        listener.field.fullScreenHeight = 0;
        raisePopDatagram.releaseView(listener.task.id);
    }
}
