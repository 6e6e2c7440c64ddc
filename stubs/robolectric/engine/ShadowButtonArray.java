/* Engine stand-in: answers the native audio-focus code of dorbeNia.diskPartialBreakpoint.ui.ButtonArray. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.ButtonArray")
public class ShadowButtonArray {
    @Implementation
    protected static void resetButtons(int focusCode) {
        EngineJournal.record("ButtonArray.resetButtons", focusCode);
    }
}
