package zenvoRo.passBenefitBit.bandReference;

import zenvoRo.functorPerformance.textClFlush.UsageTracker;
import zenvoRo.moDeviIn.resources.storage.RemoteConfig;

/** Install age and launch count, as usage tracking reads them. */
public class InstallStats {

    public static long getInstallTime() {
        return InstallState.getFirstInstallTime();
    }

    /** The sessions counted so far, kept by {@link UsageTracker} under its launch key. */
    public static int getLaunchCount() {
        return RemoteConfig.getInt(UsageTracker.launchKey, 0);
    }
}
