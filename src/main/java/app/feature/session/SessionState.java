package app.feature.session;

import zenvoRo.passBenefitBit.bandReference.InstallState;
import zenvoRo.passBenefitBit.bandReference.analytics.TenjinTracker;

/** The install's age as the start tasks and attribution read it. */
public class SessionState {

    /** The app was first installed within the last day (also TenjinTracker's day check). */
    public static boolean isRecent() {
        return System.currentTimeMillis() - InstallState.getFirstInstallTime() <= TenjinTracker.ONE_DAY_MS;
    }
}
