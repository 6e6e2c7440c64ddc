/*
 * Holds a symbol id and an x,y position so that placeSymbol on the holder's renderer can be run
 * later as a Runnable.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class DelayedSymbolMove implements Runnable {
    final SymbolHolder symbol;
    final int id;
    final float x;
    final float y;

    DelayedSymbolMove(SymbolHolder holder, int id, float x, float y) {
        symbol = holder;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // The renderer is read from the holder when this runs, not when the object is built.
        symbol.renderer.placeSymbol(id, x, y);
    }
}
