package dorbeNia.diskPartialBreakpoint.ui;

/** Flashes an edit box: it dims for a moment and comes back. */
class FlashContentTask implements Runnable {
    final int id;
    FlashContentTask(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        EditField field = raisePopDatagram.views.get(id);
        if (field != null) {
            field.setAlpha(0.3f);
            field.postDelayed(() -> field.setAlpha(1f), 150);
        }
    }
}
