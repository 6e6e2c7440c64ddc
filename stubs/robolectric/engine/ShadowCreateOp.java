/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.createOp. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.createOp")
public class ShadowCreateOp {
    @Implementation
    protected static void proceduralSub(String key, int value) {
        EngineJournal.record("createOp.proceduralSub", key, value);
    }

    @Implementation
    protected static void qualifiedParentheses(String key, int value) {
        EngineJournal.record("createOp.qualifiedParentheses", key, value);
    }

    @Implementation
    protected static void enumeratorsScreenLin(String key, int a, int b, boolean c, float d, boolean e) {
        EngineJournal.record("createOp.enumeratorsScreenLin", key, a, b, c, d, e);
    }

    @Implementation
    protected static void liGl(String key, int a, int b, float c, boolean d) {
        EngineJournal.record("createOp.liGl", key, a, b, c, d);
    }
}
