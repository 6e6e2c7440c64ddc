/*
 * When run, finds the edit box by id in the shared views map and passes it the border width; an
 * unknown id is skipped.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class SetBorderTask implements Runnable {
    final int viewId;
    final int border;

    SetBorderTask(int viewId, int border) {
        this.viewId = viewId;
        this.border = border;
    }

    @Override
    public void run() {
        EditField editField = raisePopDatagram.views.get(viewId);
        if (editField != null) {
            editField.applyBorderWidth(border);
        }
    }
}
