/* Engine stand-in: answers the native methods of zenvoRo.passBenefitBit.bandReference.reReflection. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "zenvoRo.passBenefitBit.bandReference.reReflection")
public class ShadowReReflection {
    @Implementation
    protected static void notifyResult(String result) {
        EngineJournal.record("reReflection.notifyResult", result);
    }

    @Implementation
    protected static void flushDefineSubscript(String text) {
        EngineJournal.record("reReflection.flushDefineSubscript", text);
    }

    @Implementation
    protected static void handleAction(String action) {
        EngineJournal.record("reReflection.handleAction", action);
    }
}
