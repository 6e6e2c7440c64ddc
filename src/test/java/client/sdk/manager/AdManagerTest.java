package client.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.impl.StandInNetwork;

import app.ads.overlay.BannerAdBase;
import app.ads.overlay.RankedItem;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import zenvoRo.moDeviIn.multiEqu.AssignState;
import zenvoRo.moDeviIn.multiEqu.RankedEntryStore;
import zenvoRo.moDeviIn.multiEqu.creaAssignmentMu;
import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.passBenefitBit.bandReference.AnalyticsHost;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/** D1: AdManager sets the networks up through the MAX stand-in, ranks and enables them, and follows the host. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        ConfigStore.init(RuntimeEnvironment.getApplication());
        activity = AnalyticsHost.start();
        StandInNetwork.reset();
        creaAssignmentMu.loadCounts.clear();
        creaAssignmentMu.adCache = creaAssignmentMu.priorityRegistry = new RankedEntryStore();
        creaAssignmentMu.enabled = false;
    }

    private static void idle() {
        // Runs everything posted to the main looper so far; the tests call it again where a task
        // posts further tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> ranks(List<RankedItem> items) {
        List<String> out = new ArrayList<>();
        // Prints each entry as name=rank, so a whole ordering can be compared as one string.
        for (RankedItem item : items) out.add(item.getName() + "=" + item.getRank());
        return out;
    }

    @Test
    public void initLoadsNetworksAndTogglePrioritiesPersist() throws Exception {
        AdManager.init(activity);
        // A second idle lets tasks posted during the first pass run before the preload is checked.
        idle();
        idle();
        BannerAdBase ad = creaAssignmentMu.adHandlers.get(StandInNetwork.NAME);
        assertTrue("the network preloaded its full-screen ad", ad.isAdLoaded());
        AdManager.runStartup(activity);
        idle();
        assertNotNull("the start-up shows a ready ad", StandInNetwork.lastShown);
        idle();
        // The current load count is the baseline; Other is then registered one load higher so that
        // it should rank first.
        int loads = creaAssignmentMu.loadCounts.get(StandInNetwork.NAME);

        AdManager.registerSession("Other", loads + 1);
        // from the game thread: the toggle is posted, and its reset runs before the priorities, not after
        Thread game = new Thread(() -> AdManager.toggle(true, 5));
        game.start();
        // Joining the thread before idling ensures the posted toggle is already queued on the main
        // looper when idle runs it.
        game.join();
        idle();
        assertTrue(ad.isEnabled());
        assertTrue(ad.isPrimary());
        assertEquals(AssignState.RANKED, creaAssignmentMu.getMode());
        assertEquals("[Other=" + (loads + 1) + ", " + StandInNetwork.NAME + "=" + loads + "]",
                ranks(new RankedEntryStore().getSavedNormalized()).toString());

        AdManager.applyPriorities(java.util.Collections.singletonMap(StandInNetwork.NAME, 0));
        assertFalse("a network ranked 0 is switched off", ad.isEnabled());

        AdManager.onPause();
        assertFalse(creaAssignmentMu.isValidityOver());
        // Validity is not over after the pause, but it is over after resumeAll.
        AdManager.resumeAll();
        assertTrue(creaAssignmentMu.isValidityOver());

        AdManager.clearCache();
        assertTrue(creaAssignmentMu.loadCounts.isEmpty());
    }

    // D1: the remote config's pairs reach RemoteConfig (StringPairForwarder) and its arrival starts the ads once
    @Test
    public void configArrivalForwardsPairsAndRunsStateCheck() throws Exception {
        MockWebServer server = new MockWebServer();
        // Binding to loopback on port 0 picks a free port for the fake config endpoint.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody("{\"ads_key\":\"7\"}"));
        AnalyticsHost.freshProcess();
        activity = AnalyticsHost.start();
        AnalyticsHost.setLocal("", server.url("/config").toString());
        AdManager.enabledFlag = false;
        AdManager.init(activity);
        // Polls up to 100 times at 20 ms, about two seconds in all, idling the looper each time so
        // the config's arrival callback can run.
        for (int i = 0; i < 100 && !AdManager.enabledFlag; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(AdManager.enabledFlag);
        assertEquals("7", RemoteConfig.getCachedValue("ads_key"));
        server.shutdown();
    }
}
