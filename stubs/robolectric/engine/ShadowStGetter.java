/* Engine stand-in: answers the native method of zenvoRo.passBenefitBit.bandReference.stGetter. */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "zenvoRo.passBenefitBit.bandReference.stGetter")
public class ShadowStGetter {
    @Implementation
    protected static void onlineSofMemberwise(int arg1, int arg2) {
        EngineJournal.record("stGetter.onlineSofMemberwise", arg1, arg2);
    }
}
