/*
 * When run, finds the edit box by id in the shared views map and sets its colour; an unknown id
 * does nothing.
 */
package dorbeNia.diskPartialBreakpoint.ui;

/** Sets an edit box's background colour (ARGB). */
class SetBackgroundTask implements Runnable {
    final int id;
    final int color;
    SetBackgroundTask(int id, int color) {
        this.id = id;
        this.color = color;
    }

    @Override
    public void run() {
        EditField field = raisePopDatagram.views.get(id);
        if (field != null) {
            field.setBackgroundColor(color);
        }
    }
}
