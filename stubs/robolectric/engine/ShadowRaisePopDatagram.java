/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.raisePopDatagram. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.raisePopDatagram")
public class ShadowRaisePopDatagram {
    @Implementation
    protected static void hashArchitectureImplement(int id) {
        EngineJournal.record("raisePopDatagram.hashArchitectureImplement", id);
    }

    @Implementation
    protected static void rawEq(int id, String data) {
        EngineJournal.record("raisePopDatagram.rawEq", id, data);
    }

    @Implementation
    protected static void recContainerSlider(int count, String text, int id) {
        EngineJournal.record("raisePopDatagram.recContainerSlider", count, text, id);
    }
}
