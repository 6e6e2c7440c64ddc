/* Engine stand-in: answers the native method of dorbeNia.diskPartialBreakpoint.ui.InputController. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.InputController")
public class ShadowInputController {
    @Implementation
    protected static void handleStatus(String status) {
        EngineJournal.record("InputController.handleStatus", status);
    }
}
