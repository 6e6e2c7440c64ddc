/* Engine stand-in: answers the native method of zenvoRo.passBenefitBit.bandReference.VibrationState. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "zenvoRo.passBenefitBit.bandReference.VibrationState")
public class ShadowVibrationState {
    @Implementation
    protected static void taskCandidate(String name, int id) {
        EngineJournal.record("VibrationState.taskCandidate", name, id);
    }
}
