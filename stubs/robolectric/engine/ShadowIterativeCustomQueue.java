/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.iterativeCustomQueue. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.iterativeCustomQueue")
public class ShadowIterativeCustomQueue {
    @Implementation
    protected static void symFun(int id, int event) {
        EngineJournal.record("iterativeCustomQueue.symFun", id, event);
    }
}
