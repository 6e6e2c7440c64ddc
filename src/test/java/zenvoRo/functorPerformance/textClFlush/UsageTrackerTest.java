/*
 * Checks UsageTracker's session counting and its first milestone through EventHub listeners
 * registered under "usage-test". These listeners collect each reported session count and milestone
 * name into lists.
 */
package zenvoRo.functorPerformance.textClFlush;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvoRo.passBenefitBit.bandReference.AnalyticsHost;
import zenvoRo.passBenefitBit.bandReference.analytics.EventHub;

@RunWith(RobolectricTestRunner.class)
public class UsageTrackerTest {
    /**
     * JUnit makes a new instance for each test, so these lists start empty every time.
     */
    private final List<Integer> sessions = new ArrayList<>();
    private final List<String> milestones = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AnalyticsHost.freshProcess();
        AnalyticsHost.start();
        EventHub.addCounterListener("usage-test", sessions::add);
        EventHub.addNameListener("usage-test", milestones::add);
    }

    // A4: the session count goes on after a restart (a new tracker reads it back from the store)
    @Test
    public void sessionsAreCountedAcrossRestarts() {
        new UsageTracker().onSessionStart();
        // A second tracker reads the stored count 1 and reports 2, so the count lives in the store
        // and not in the tracker.
        new UsageTracker().onSessionStart();
        assertEquals(Arrays.asList(1, 2), sessions);
    }

    @Test
    public void theFirstMilestoneFiresOnceAtTwoLaunchesAndTwoSteps() {
        UsageTracker tracker = new UsageTracker();
        tracker.onSessionStart();
        assertEquals(0, milestones.size());
        tracker.onSessionStart();
        tracker.onSessionStart();
        // There is no milestone after one session and exactly one after three.
        assertEquals(1, milestones.size());
    }
}
