/*
 * When run, finds the box by id in the shared views map and sets all four paddings in one call; an
 * unknown id does nothing.
 */
package dorbeNia.diskPartialBreakpoint.ui;

/** Sets an edit box's inner padding in pixels. */
class SetPaddingsTask implements Runnable {
    final int id;
    final int left;
    final int top;
    final int right;
    final int bottom;
    SetPaddingsTask(int id, int left, int top, int right, int bottom) {
        this.id = id;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        EditField field = raisePopDatagram.views.get(id);
        if (field != null) {
            // Padding shrinks the text area inside the box without moving or resizing the box
            // itself.
            field.setPadding(left, top, right, bottom);
        }
    }
}
