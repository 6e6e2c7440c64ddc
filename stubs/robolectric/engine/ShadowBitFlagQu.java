/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.bitFlagQu. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.bitFlagQu")
public class ShadowBitFlagQu {
    @Implementation
    protected static void librEqu(String name) {
        EngineJournal.record("bitFlagQu.librEqu", name);
    }

    @Implementation
    protected void applyStyle(String text, int start, boolean bold, boolean italic, String fontName, String color) {
        EngineJournal.record("bitFlagQu.applyStyle", text, start, bold, italic, fontName, color);
    }
}
