/*
 * Exercises EventBridge's statics with a fresh AnalyticsHost for each test. Events submitted
 * before init are queued as JSON in PlatformBridge's string store under key "", and initBridge
 * delivers them and empties that slot. Values and timers then show up as "name=value" messages
 * under the tag AdConfigManager. Levels and purchases reach the first TenjinSDK instance's
 * recorded lists.
 */
package zenvoRo.functorPerformance.textClFlush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tenjin.android.TenjinSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import zenvoRo.passBenefitBit.bandReference.AnalyticsHost;

@RunWith(RobolectricTestRunner.class)
public class EventBridgeTest {

    @Before
    public void setUp() throws Exception {
        AnalyticsHost.freshProcess();
    }

    private static List<String> recorded() {
        List<String> out = new ArrayList<>();
        // Only messages under "AdConfigManager" count as delivered values.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdConfigManager")) out.add(item.msg);
        return out;
    }

    // A1: queued before the activity exists, delivered at init; values, timers, levels and revenue go on
    @Test
    public void queuedEventsAreDeliveredAtInitAndEventsReachTheBackends() {
        EventBridge.submitEvent("boot", "1");
        EventBridge.submitEvent("boot", "2");
        // the field names are hidden (all ""), so each queued entry keeps its last field only
        assertEquals("{\"\":[{\"\":\"\"},{\"\":\"\"}]}", PlatformBridge.getStringValue("", ""));

        AnalyticsHost.start();
        // Cleared so only what initBridge delivers is recorded.
        ShadowLog.clear();
        EventBridge.initBridge();
        // The slot now holds "" rather than being removed, since the default "none" is not
        // returned.
        assertEquals("", PlatformBridge.getStringValue("", "none"));
        // Each of the two queued entries is delivered as "=", because the name and value were lost
        // when queued.
        assertEquals(Collections.nCopies(2, "="), recorded());

        ShadowLog.clear();
        EventBridge.writeValue("coins", "40");
        EventBridge.startTimer("round");
        EventBridge.recordElapsed("round");
        List<String> values = recorded();
        assertEquals("coins=40", values.get(0));
        // Both startTimer and recordElapsed log the elapsed whole milliseconds under the timer
        // name.
        assertTrue(values.get(1).matches("round=\\d+"));
        assertTrue(values.get(2).matches("round=\\d+"));

        EventBridge.emitGroupLevel("world", 2);
        EventBridge.reportEvent("gem_pack", "receipt", "signature", 1.99, "USD");
        TenjinSDK tenjin = TenjinSDK.instances().get(0);
        assertTrue(tenjin.events.contains("world"));
        // The fields appear in the order product|currency|quantity|price|receipt|signature, with
        // quantity 1.
        assertEquals(Collections.singletonList("gem_pack|USD|1|1.99|receipt|signature"), tenjin.transactions);
    }

    @Test
    public void setEnabledStoresTheFlag() {
        Activity activity = AnalyticsHost.start();
        EventBridge.setEnabled(activity, true);
        // The defaults are the opposite of the written flag, so each assertion proves a write
        // under key "".
        assertTrue(PlatformBridge.getBooleanValue("", false));
        EventBridge.setEnabled(activity, false);
        assertFalse(PlatformBridge.getBooleanValue("", true));
    }

    @Test
    public void aTimerNeverStartedRecordsMinusOne() {
        AnalyticsHost.start();
        // No earlier start time is left, so the unknown timer records -1.
        EventBridge.startTimes.clear();
        ShadowLog.clear();
        EventBridge.recordElapsed("never-started");
        assertEquals(Collections.singletonList("never-started=-1"), recorded());
    }
}
