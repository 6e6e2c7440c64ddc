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
     * Called as the host's onCreate would (before its start, whose TenjinTracker.onActivityStart writes into the
     * same hidden slot ""); the info file's name is hidden (""), so only the first-run flag lasts.
     */
    @Test
    public void countsTheFirstRunOnlyOnceAndRecordsTheVersionCode() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).create().get();
        String versionCode = String.valueOf(host.getPackageManager()
                .getPackageInfo(host.getPackageName(), 0).versionCode);
        FeatureGate.init(host, null);
        FeatureInfo first = FeatureGate.getInfo();
        assertFalse(first.getFirstRun().isEmpty());
        assertEquals(versionCode, first.getLimit());

        FeatureGate.init(host, null);
        assertEquals("", FeatureGate.getInfo().getFirstRun());
        assertEquals(versionCode, FeatureGate.getInfo().getLimit());
    }
}
