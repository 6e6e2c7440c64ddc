/*
 * When run, finds the box by id and rewrites its size and position; an id with no box does
 * nothing.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.widget.FrameLayout;

/** Moves and sizes an edit box inside the host layout (pixels). */
class SetFrameTask implements Runnable {
    final int id;
    final int height;
    final int x;
    final int y;
    final int width;
    SetFrameTask(int id, int height, int x, int y, int width) {
        this.id = id;
        this.height = height;
        this.x = x;
        this.y = y;
        this.width = width;
    }

    @Override
    public void run() {
        EditField field = raisePopDatagram.views.get(id);
        if (field != null) {
            // The cast holds only while the box sits in a FrameLayout; the left and top margins
            // give its top-left corner.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) field.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;
            lp.width = width;
            lp.height = height;
            // Setting the parameters back makes the view lay itself out again; changing the fields
            // of the object alone would not.
            field.setLayoutParams(lp);
        }
    }
}
