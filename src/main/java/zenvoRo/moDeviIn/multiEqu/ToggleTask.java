/*
 * A Runnable that sets the coordinator's enabled flag, posts a notice, and then applies priorities
 * from one of two sources.
 */
package zenvoRo.moDeviIn.multiEqu;

import zenvoRo.passBenefitBit.bandReference.PermissionReader;

public class ToggleTask implements Runnable {
    final boolean toggled;
    final int value;

    public ToggleTask(boolean toggled, int value) {
        this.toggled = toggled;
        this.value = value;
    }

    @Override
    public void run() {
        AdCoordinator.enabled = toggled;
        AdOperator.postNotice();
        // When enabled, priorities come from the coordinator's load counts and the cache scale is
        // set to value. When disabled, priorities come from the permission map read for the
        // current activity, and value is ignored.
        if (toggled) {
            AdOperator.applyPriorities(AdCoordinator.loadCounts);
            RankedEntryStore adCache = AdCoordinator.adCache;
            if (adCache != null) {
                adCache.setScale(value);
            }
        } else {
            AdOperator.applyPriorities(PermissionReader.readPermissionMap(AdCoordinator.currentActivity));
        }
    }
}
