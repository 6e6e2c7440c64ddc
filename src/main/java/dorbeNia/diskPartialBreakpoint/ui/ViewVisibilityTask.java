/*
 * Runnable, posted by raisePopDatagram.setVisible, that shows or hides the EditField registered
 * under id.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.view.View;

// Shows or hides a managed view.
class ViewVisibilityTask implements Runnable
{
    final int id;
    final boolean visible;

    ViewVisibilityTask(int id, boolean visible)
    {
        this.id = id;
        this.visible = visible;
    }

    @Override
    public void run()
    {
        EditField view = raisePopDatagram.views.get(id);
        // Hiding uses GONE, so the view also gives up its layout space; ids with no view are
        // ignored.
        if (view != null)
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
