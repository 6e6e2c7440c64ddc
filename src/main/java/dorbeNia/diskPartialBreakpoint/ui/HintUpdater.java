/*
 * Sets a hint on the EditField registered under an id in raisePopDatagram's static views map,
 * packaged as a Runnable.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class HintUpdater implements Runnable {
    final int id;
    final String hint;

    HintUpdater(int id, String hint) {
        this.id = id;
        this.hint = hint;
    }

    @Override
    public void run() {
        EditField field = raisePopDatagram.views.get(id);
        // An id with no registered field is ignored without any error.
        if (field != null) {
            field.setHint(hint);
        }
    }
}
