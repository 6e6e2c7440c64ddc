package zenvoRo.moDeviIn.multiEqu.activitytasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ads.overlay.BannerAdBase;

/** An unlock ad may be shown again only once the cooldown set by DelaySetTask has passed. */
public class UnlockCooldownTest {

    @Test
    public void cooldownRunsFromTheLastShow() {
        new DelaySetTask(null, 60).run();
        BannerAdBase.markShown();
        assertFalse(UnlockController.isTrialExpired());
        new DelaySetTask(null, 0).run();
        assertTrue(UnlockController.isTrialExpired());
    }
}
