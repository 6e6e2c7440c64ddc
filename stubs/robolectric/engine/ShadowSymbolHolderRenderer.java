/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.SymbolHolder.Renderer. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.SymbolHolder$Renderer")
public class ShadowSymbolHolderRenderer {
    @Implementation
    protected void placeSymbol(int id, float x, float y) {
        EngineJournal.record("SymbolHolder.Renderer.placeSymbol", id, x, y);
    }

    @Implementation
    protected void moveSymbol(int id, float x, float y) {
        EngineJournal.record("SymbolHolder.Renderer.moveSymbol", id, x, y);
    }
}
