/* Engine stand-in: answers the native methods of dorbeNia.diskPartialBreakpoint.ui.qualifiedHar. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "dorbeNia.diskPartialBreakpoint.ui.qualifiedHar")
public class ShadowQualifiedHar {
    @Implementation
    protected void collPr(int id, int requestId, long a, long b, long c) {
        EngineJournal.record("qualifiedHar.collPr", id, requestId, a, b, c);
    }

    @Implementation
    protected void propertyBo(int id, int requestId, int status, String text, byte[] body) {
        EngineJournal.record("qualifiedHar.propertyBo", id, requestId, status, text, body);
    }
}
