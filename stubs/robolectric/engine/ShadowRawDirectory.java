/* Engine stand-in: answers the native method of dorbeNia.diskPartialBreakpoint.ui.rawDirectory. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.rawDirectory")
public class ShadowRawDirectory {
    @Implementation
    protected static int itemProgrammingConsole(String namespace) {
        EngineJournal.record("rawDirectory.itemProgrammingConsole", namespace);
        return 0;
    }
}
