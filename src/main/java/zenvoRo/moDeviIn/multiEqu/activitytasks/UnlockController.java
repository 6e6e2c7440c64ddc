package zenvoRo.moDeviIn.multiEqu.activitytasks;

import android.app.Activity;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.multiEqu.creaAssignmentMu;

/**
 * The unlock (rewarded) ad for the game (ProgressFacade): show plays the first network whose ad may be shown
 * (ConnectionTask), hide and the start-up resume load the networks' ads again (ResumeTask). Between two shows
 * the cooldown (delayMillis, DelaySetTask) must pass.
 */
public class UnlockController {
    static String logTag = "UnlockController";
    /** When set, a show does not start the cooldown. */
    static boolean flagValid;
    /** The cooldown between two unlock ads. */
    static int delayMillis;

    /** An unlock ad is ready to be shown. */
    public boolean isUnlocked() {
        for (BannerAdBase ad : creaAssignmentMu.adHandlers.values()) {
            if (ad.isClickAllowed(creaAssignmentMu.currentActivity)) {
                return true;
            }
        }
        return false;
    }

    public void show(Activity activity) {
        creaAssignmentMu.runOnUi(new ConnectionTask(this));
    }

    public void hide(Activity activity) {
        creaAssignmentMu.runOnUi(new ResumeTask(this, activity));
    }

    /** The start-up check let the game go on: the unlock ads load. */
    public void resume() {
        creaAssignmentMu.runOnUi(new ResumeTask(this, creaAssignmentMu.currentActivity));
    }

    /** The cooldown since the last unlock ad has passed. */
    static boolean isTrialExpired() {
        return System.currentTimeMillis() - BannerAdBase.lastShownMs >= delayMillis;
    }
}
