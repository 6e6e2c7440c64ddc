/*
 * Runnable, posted to the UI thread by raisePopDatagram.setValue, that sets a value on the
 * EditField registered under id.
 */
package dorbeNia.diskPartialBreakpoint.ui;

// Passes a value to a managed view.
class SetValueTask implements Runnable
{
    final int id;
    final int value;

    SetValueTask(int id, int value)
    {
        this.id = id;
        this.value = value;
    }

    @Override
    public void run()
    {
        EditField view = raisePopDatagram.views.get(id);
        // Unknown ids are skipped silently.
        if (view != null)
        {
            view.setValue(value);
        }
    }
}
