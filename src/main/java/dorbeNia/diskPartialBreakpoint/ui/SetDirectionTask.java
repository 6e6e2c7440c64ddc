/*
 * When run, finds the edit box by id and gives it the direction; if the views map has no box for
 * that id, nothing happens.
 */
package dorbeNia.diskPartialBreakpoint.ui;

/** Sets an edit box's text direction (a View.TEXT_DIRECTION_* value). */
class SetDirectionTask implements Runnable {
    final int id;
    final int direction;
    SetDirectionTask(int id, int direction) {
        this.id = id;
        this.direction = direction;
    }

    @Override
    public void run() {
        EditField field = raisePopDatagram.views.get(id);
        if (field != null) {
            field.setTextDirection(direction);
        }
    }
}
