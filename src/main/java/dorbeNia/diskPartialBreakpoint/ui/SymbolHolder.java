/*
 * Each static call builds a fresh holder and posts, through PlatformBridge, a task carrying it
 * with the id and coordinates: placeSymbol posts DelayedSymbolMove and moveSymbol posts
 * DelayedSymbolUpdate. Both Renderer methods are native.
 */
package dorbeNia.diskPartialBreakpoint.ui;

/** Hands symbol placements and moves to the engine (DelayedSymbolMove, DelayedSymbolUpdate). */
class SymbolHolder {
    final Renderer renderer = new Renderer();

    static void placeSymbol(int id, float x, float y) {
        PlatformBridge.postRunnable(new DelayedSymbolMove(new SymbolHolder(), id, x, y));
    }

    static void moveSymbol(int id, float x, float y) {
        PlatformBridge.postRunnable(new DelayedSymbolUpdate(new SymbolHolder(), id, x, y));
    }

    static class Renderer {
        native void placeSymbol(int id, float x, float y);

        native void moveSymbol(int id, float x, float y);
    }
}
