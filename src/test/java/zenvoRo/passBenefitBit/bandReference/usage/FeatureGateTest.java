package zenvoRo.passBenefitBit.bandReference.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureGateTest {

    /**
     * The host's onCreate runs it (before its start, whose TenjinTracker.onActivityStart writes into the same
     * hidden slot ""); the info file's name is hidden (""), so only the first-run flag lasts.
     */
    @Test
    public void hostsCreateCountsTheFirstRunOnlyOnceAndRecordsTheVersionCode() {
        Robolectric.buildActivity(HostActivity.class).create();
        FeatureInfo first = FeatureGate.getInfo();
        assertFalse(first.getFirstRun().isEmpty());
        // the manifest's versionCode
        assertEquals("1", first.getLimit());

        Robolectric.buildActivity(HostActivity.class).create();
        assertEquals("", FeatureGate.getInfo().getFirstRun());
        assertEquals("1", FeatureGate.getInfo().getLimit());
    }
}
