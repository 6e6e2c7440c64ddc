/*
 * When run, looks up the EditField registered under id in raisePopDatagram.views and applies the
 * selection and composing bounds to it. If no field is registered under that id, for example
 * because AddInputFieldTask has not run yet, it does nothing.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class UpdateFieldTask implements Runnable {
    final int id;

    final int selStart;

    final int selEnd;

    final int composeStart;

    final int composeEnd;

    UpdateFieldTask(int id, int selStart, int selEnd, int composeStart, int composeEnd) {
        this.id = id;
        this.selStart = selStart;
        this.selEnd = selEnd;
        this.composeStart = composeStart;
        this.composeEnd = composeEnd;
    }

    @Override
    public void run() {
        EditField editField = raisePopDatagram.views.get(id);
        if (editField != null) editField.applyComposingRange(selStart,
                selEnd,
                composeStart,
                composeEnd);
    }
}
