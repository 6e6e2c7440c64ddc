/* Engine stand-in: answers the native methods of zenvoRo.moDeviIn.intStatusDebugger.BasePopup. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "zenvoRo.moDeviIn.intStatusDebugger.BasePopup")
public class ShadowBasePopup {
    @Implementation
    protected static void priveTro() {
        EngineJournal.record("BasePopup.priveTro");
    }

    @Implementation
    protected static boolean ZJ3qId8pIdbjc(boolean z) {
        EngineJournal.record("BasePopup.ZJ3qId8pIdbjc", z);
        return false;
    }
}
