/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.MessageBridge. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.MessageBridge")
public class ShadowMessageBridge {
    @Implementation
    protected static void postMessage(String text, int count) {
        EngineJournal.record("MessageBridge.postMessage", text, count);
    }
}
