package dorbeNia.diskPartialBreakpoint.ui;

/** Sets an edit box's font (an asset or a file, through TypefaceCache; none keeps the current one) and text size. */
class SetTextFontTask implements Runnable {
    final int id;
    final String face;
    final float size;
    SetTextFontTask(int id, String face, float size) {
        this.id = id;
        this.face = face;
        this.size = size;
    }

    @Override
    public void run() {
        EditField field = raisePopDatagram.views.get(id);
        if (field != null) {
            if (face != null && face.length() > 0) {
                field.setTypeface(TypefaceCache.loadTypeface(field.getContext(), face));
            }
            field.applyTextSize(size);
        }
    }
}
