/* Engine stand-in: answers the native methods of zenvoRo.functorPerformance.maiDriPop.componentParameter. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "zenvoRo.functorPerformance.maiDriPop.componentParameter")
public class ShadowComponentParameter {
    @Implementation
    protected static void caClasMo(String tag, int priority, String message) {
        EngineJournal.record("componentParameter.caClasMo", tag, priority, message);
    }

    @Implementation
    protected static void dataPro() {
        EngineJournal.record("componentParameter.dataPro");
    }
}
