/*
 * Runnable that looks up an edit field by id in the shared raisePopDatagram.views map and, if
 * found, marks the change as internal, replaces its text and puts the cursor at the end.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class EditTextUpdater implements Runnable {
    final int viewId;
    final String newText;

    EditTextUpdater(int viewId, String newText) {
        this.viewId = viewId;
        this.newText = newText;
    }

    @Override
    public void run() {
        EditField editField = raisePopDatagram.views.get(viewId);
        if (editField != null) {
            editField.setInternalUpdate(true);
            editField.setText(newText);
            editField.setSelection(editField.getText().length());
        }
    }
}
