package zenvoRo.moDeviIn.multiEqu.activitytasks;

import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/** Whether the full-screen placement is worth preloading: not in ad mode 4, which never shows it. */
class LoadPolicy {

    public static boolean shouldPreload() {
        return RemoteConfig.getAdMode() != 4;
    }
}
