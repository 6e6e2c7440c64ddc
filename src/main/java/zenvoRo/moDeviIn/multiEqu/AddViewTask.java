/*
 * A Runnable that adds a child view to a parent view group when it runs.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.view.View;
import android.view.ViewGroup;

class AddViewTask implements Runnable {
    final ViewGroup parent;
    final View child;

    AddViewTask(ViewGroup parent, View child) {
        super();
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        // A null parent or child is skipped, and so is a child that is already attached somewhere,
        // because addView throws when the child already has a parent.
        if (parent != null && child != null && child.getParent() == null) {
            parent.addView(child);
        }
    }
}
