/*
 * When run, looks the edit box up by id in the shared views map; an id with no box is ignored.
 */
package dorbeNia.diskPartialBreakpoint.ui;

/** Sets an edit box's opacity, 0 (clear) to 255 (opaque). */
class SetAlphaTask implements Runnable {
    final int id;
    final int step;
    SetAlphaTask(int id, int step) {
        this.id = id;
        this.step = step;
    }

    @Override
    public void run() {
        EditField field = raisePopDatagram.views.get(id);
        if (field != null) {
            // Step 255 gives 1.0 and step 128 about 0.5; the step is not clamped here.
            field.setAlpha(step / 255f);
        }
    }
}
