package zenvoRo.moDeviIn.multiEqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.impl.StandInNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.overlay.BannerAdBase;
import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

/** Each ad format, as the engine asks for it, through the registry's networks and the MAX stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    private ActivityController<HostActivity> controller;
    private HostActivity host;
    private BannerAdBase network;

    @Before
    public void setUp() {
        StandInNetwork.reset();
        // the formats keep their state in statics: start each test from none
        OverlayFacade.controller = new zenvoRo.moDeviIn.multiEqu.activitytasks.InterstitialManager();
        BannerAdBase.setRightLayout(null);
        BannerAdBase.setTopLayout(null);
        ProgressDriver.showing = false;
        ProgressDriver.layoutParams = null;
        ProgressDriver.cancelPending();
        AdRefreshTimer.lastRefreshMs = 0;
        RobustnessCheck.lastShownMs = 0;
        AppSessionManager.lastShownMs = 0;
        BannerAdBase.setLoadState(0);
        creaAssignmentMu.loadCounts.clear();
        creaAssignmentMu.adCache = creaAssignmentMu.priorityRegistry = new RankedEntryStore();
        creaAssignmentMu.enabled = false;
        creaAssignmentMu.flagged = false;
        creaAssignmentMu.paused = false;
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
        // the host's start (AdManager.setUp, then init) has loaded the networks and brought the banner up
        creaAssignmentMu.init();
        idle(0);
        network = creaAssignmentMu.adHandlers.get(StandInNetwork.NAME);
        assertNotNull(network);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void onGameThread(Runnable call) {
        host.postRunnable(call);
        org.robolectric.Shadows.shadowOf(host.getGameLooper()).idle();
        idle(0);
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void slotAdIsPlacedReportedReadyShownAndHidden() {
        OverlayFacade.activate();
        RelativeLayout overlay = BannerAdBase.getTertiaryLayout();
        assertNotNull(overlay);
        assertFalse(OverlayFacade.checkAt(3, 1));
        OverlayFacade.showCell(10, 20, true, 3, 1, 100, 50);
        idle(0);
        assertEquals(1, overlay.getChildCount());
        View slot = overlay.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slot.getLayoutParams();
        // a cell asked for at the top keeps its top margin and is not pinned to the bottom
        assertEquals(20, params.topMargin);
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertTrue(OverlayFacade.checkAt(3, 1));
        OverlayFacade.showAt(3, 1);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // from the game thread the call hops to the main thread and reaches the same controller
        onGameThread(OverlayFacade::hideOverlay);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void fullScreenPlacementShowsAndItsDismissRequestsTheNext() {
        OverlayFacade.activate();
        assertTrue(network.isAdLoaded());
        int requests = StandInNetwork.requests;
        OverlayFacade.getController().loadAds(host, false);
        assertNotNull(StandInNetwork.lastShown);
        assertFalse(network.isAdLoaded());
        idle(1);
        // closed: the dismiss callback asks again and the network loads its next ad
        assertTrue(StandInNetwork.requests > requests);
        assertTrue(network.isAdLoaded());
    }

    @Test
    public void bannerComesUpAndRefreshesOnItsTick() {
        RelativeLayout banners = BannerAdBase.getPrimaryLayout();
        assertNotNull(banners);
        assertEquals(1, banners.getChildCount());
        assertTrue(ProgressDriver.pending);
        int requests = StandInNetwork.requests;
        idle((int) (AdRefreshTimer.getIntervalMs() / 1000) + 1);
        assertTrue(StandInNetwork.requests > requests);
        assertEquals(View.VISIBLE, banners.getChildAt(0).getVisibility());
        assertFalse(network.canShow());
        // moved by the game to the bottom, 7 px up
        ProgressDriver.updateMargin(5, 7, false);
        idle(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banners.getChildAt(0).getLayoutParams();
        assertEquals(7, params.bottomMargin);
        assertEquals(5, params.leftMargin);
    }

    @Test
    public void unlockAdLoadsAtStartupShowsAndStartsItsCooldown() {
        ProgressFacade.scheduleStartup();
        idle(2);
        assertTrue(ProgressFacade.checkDiskLevel());
        onGameThread(ProgressFacade::showProgress);
        assertNotNull(StandInNetwork.lastShown);
        assertTrue(BannerAdBase.lastShownMs > 0);
    }

    @Test
    public void unlockAdClosingShowsNoInterstitial() {
        OverlayFacade.activate();
        ProgressFacade.scheduleStartup();
        idle(2);
        assertTrue(network.isAdLoaded());
        BannerAdBase.lastFullScreenShownMs = BannerAdBase.lastShownMs = 0;
        // the unlock ad is shown and closed: the ready interstitial stays unshown
        onGameThread(ProgressFacade::showProgress);
        assertTrue(BannerAdBase.lastShownMs > 0);
        assertEquals(0, BannerAdBase.lastFullScreenShownMs);
        assertTrue(network.isAdLoaded());
        // an interstitial closed: the interstitial manager's dismiss callback asks for its placement again
        OverlayFacade.getController().loadAds(host, false);
        BannerAdBase.forceRefresh = true;
        idle(1);
        assertFalse(BannerAdBase.forceRefresh);
    }

    @Test
    public void fullScreenManagerInitsShowsAndPaces() {
        RobustnessCheck.prepare();
        RobustnessCheck.runPendingActions();
        idle(0);
        assertTrue(RobustnessCheck.initialized);
        assertTrue(network.isAdLoaded());
        RobustnessCheck.show(false, false, false);
        idle(0);
        assertNotNull(StandInNetwork.lastShown);
        assertTrue(RobustnessCheck.lastShownMs > 0);
        StandInNetwork.lastShown = null;
        idle(1);
        RobustnessCheck.show(false, false, false);
        idle(0);
        assertNull(StandInNetwork.lastShown);
        idle(2);
        RobustnessCheck.show(false, false, false);
        idle(0);
        assertNotNull(StandInNetwork.lastShown);
    }

    @Test
    public void rankedOtherVariantShowResetsTheDisplayState() {
        creaAssignmentMu.adCache.putValue(StandInNetwork.NAME, 1);
        creaAssignmentMu.enabled = true;
        RobustnessCheck.verified = false;
        BannerAdBase.setDisplayState(1);
        RobustnessCheck.show(false, false, true);
        idle(0);
        assertNotNull(StandInNetwork.lastShown);
        assertEquals(0, BannerAdBase.getDisplayState());
    }

    @Test
    public void appOpenLoadsItsUnitThenShowsIt() {
        assertTrue(AppSessionManager.checkVerified());
        // the host's start (AdManager.init) has loaded the unit already
        assertTrue(AppSessionManager.hasActiveTasks());
        AppSessionManager.startCheck();
        idle(0);
        assertNotNull(StandInNetwork.lastShown);
        assertFalse(AppSessionManager.isCooldownOver());
    }
}
