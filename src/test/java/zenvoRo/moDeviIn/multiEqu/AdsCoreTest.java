/*
 * Drives the ad core under Robolectric against StandInNetwork, whose static fields hold bids,
 * request counts and the last ad shown. setUp puts back the static state of creaAssignmentMu and
 * points adCache and priorityRegistry at one new RankedEntryStore, so every test starts with no
 * handlers, ranks or counts. Tests then register networks through network(), run queued
 * main-looper work with idle(), and call CacheAssignment to pick and show an ad. Loads finish only
 * when the looper is idled, so checks on loaded or eligible ads come after idle(). The last test
 * also covers customModifierRadio, which keeps a value beside its digest through PlatformBridge.
 */
package zenvoRo.moDeviIn.multiEqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.impl.StandInNetwork;

import app.ads.manager.CacheAssignment;
import app.ads.overlay.BannerAdBase;
import app.ads.overlay.RankedItem;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.passBenefitBit.bandReference.AnalyticsHost;
import zenvoRo.passBenefitBit.bandReference.crypto.AssetCrypto;

/** Ads core: the registry and adapter over the MAX stand-in, the cache ads and the auction, a stored value's digest. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreTest {
    /**
     * Robolectric activity from AnalyticsHost.start(), also set as
     * creaAssignmentMu.currentActivity and passed to every network.
     */
    private Activity activity;

    @Before
    public void setUp() {
        ConfigStore.init(RuntimeEnvironment.getApplication());
        activity = AnalyticsHost.start();
        // Tests rely on StandInNetwork.requests starting at zero and lastShown at null after this
        // reset.
        StandInNetwork.reset();
        // creaAssignmentMu is reached only through static fields, which outlive a single test, so
        // each one is put back by hand.
        creaAssignmentMu.adHandlers.clear();
        creaAssignmentMu.loadCounts.clear();
        // One store is shared by both fields, so a rank written through either is visible through
        // the other.
        creaAssignmentMu.adCache = creaAssignmentMu.priorityRegistry = new RankedEntryStore();
        // With enabled false and no ranks, getMode() answers DEFAULT; the ranked test sets it true
        // to reach RANKED.
        creaAssignmentMu.enabled = false;
        creaAssignmentMu.flagged = false;
        creaAssignmentMu.paused = false;
        creaAssignmentMu.sdkReady = false;
        // cacheAdFromFirstReadyNetwork expects exactly 1 after a single show, so the counter must
        // start at zero.
        creaAssignmentMu.attempts = 0;
        creaAssignmentMu.currentActivity = activity;
    }

    /**
     * Runs every task queued on the main looper; SDK start-up and ad loads complete only when this
     * runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A network whose units are named after it and the format (the app's settings). */
    private BannerAdBase network(String name) {
        // Each network gets two unit ids; for example network("B") sets ads.B.interstitial to
        // B-interstitial and ads.B.rewarded to B-rewarded, the ids lastShownUnit() later reports.
        for (String format : new String[]{"interstitial", "rewarded"}) {
            AnalyticsHost.setLocal("ads." + name + "." + format, name + "-" + format);
        }
        BannerAdBase ad = new BannerAdBase(name, activity);
        // The cache-ad tests reach networks only through adHandlers, so each one is registered
        // under its name.
        creaAssignmentMu.adHandlers.put(name, ad);
        return ad;
    }

    private static String lastShownUnit() {
        // Null when nothing has been shown since the reset.
        return StandInNetwork.lastShown == null ? null : StandInNetwork.lastShown.getAdUnitId();
    }

    // the registry starts MAX, makes one adapter per network it carries, and the networks preload their ads
    @Test
    public void registryLoadsTheNetworksAdaptersThroughTheSdk() {
        creaAssignmentMu.init();
        creaAssignmentMu.adHandlers.putAll(creaAssignmentMu.loadAdapters(activity));
        // Called before any idle, so the SDK is not ready yet and this show request must not start
        // a load.
        creaAssignmentMu.showIfAllowed(activity);
        assertTrue("nothing loads before the SDK is ready", StandInNetwork.requests == 0);
        idle();
        assertTrue(creaAssignmentMu.sdkReady);
        BannerAdBase ad = creaAssignmentMu.adHandlers.get(StandInNetwork.NAME);
        assertEquals(1, creaAssignmentMu.adHandlers.size());
        // The first idle finished the SDK start; this one lets the network's loads finish.
        idle();
        assertTrue(ad.isAdLoaded());
        assertTrue(ad.isEligible());
        assertEquals(Integer.valueOf(2), creaAssignmentMu.loadCounts.get(StandInNetwork.NAME));
    }

    // ranks persist and come back in a new store; the rotation puts the network that lags its share first
    @Test
    public void ranksPersistAndTheRotationFollowsHits() {
        RankedEntryStore store = new RankedEntryStore();
        // Ranks are A=1, B=3, C=0; a fresh store reading the saved ranks gives [B, A], highest
        // first, with zero-ranked C left out.
        store.putValue("A", 1);
        store.putValue("B", 3);
        store.putValue("C", 0);
        List<String> order = names(new RankedEntryStore().getSavedNormalized());
        assertEquals("[B, A]", order.toString());

        ArrayList<RankedItem> main = store.getMainNormalized();
        // One hit on B gives it 1 of 1 hits, above its 3/4 share, while A sits at 0 against its
        // 1/4 share, so A now leads.
        main.get(0).recordHit();
        assertEquals("[A, B]", names(store.getMainNormalized()).toString());
        // Clearing the hits brings back the plain rank order.
        store.resetAll();
        assertEquals("[B, A]", names(store.getMainNormalized()).toString());
    }

    private static List<String> names(List<RankedItem> items) {
        List<String> names = new ArrayList<>();
        for (RankedItem item : items) names.add(item.getName());
        return names;
    }

    // with no ranks the cache ad comes from the first network that has one ready
    @Test
    public void cacheAdFromFirstReadyNetwork() {
        // A never loads; only B's rewarded ad is requested, through showAd2.
        network("A");
        BannerAdBase b = network("B");
        b.showAd2(activity);
        idle();
        // No ranks and enabled still false, so the default first-ready order applies.
        assertEquals(AssignState.DEFAULT, creaAssignmentMu.getMode());
        assertTrue(CacheAssignment.hasAvailableAd());

        CacheAssignment.useAvailableAd();
        assertEquals("B-rewarded", lastShownUnit());
        assertEquals(1, creaAssignmentMu.attempts);
        assertFalse("a shown ad is used up", b.isEligible());
    }

    // with no ranks a disabled network is passed over as well
    @Test
    public void cacheAdSkipsADisabledNetwork() {
        BannerAdBase a = network("A");
        BannerAdBase b = network("B");
        a.showAd2(activity);
        b.showAd2(activity);
        idle();
        // A is disabled only after its rewarded ad has loaded, so it stays eligible yet is
        // skipped.
        a.setEnabled2(false);

        CacheAssignment.useAvailableAd();
        assertEquals("B-rewarded", lastShownUnit());
        assertTrue(a.isEligible());
    }

    // in ranked mode the higher rank goes first, and a disabled network is passed over
    @Test
    public void rankedCacheAdFollowsRanksAndSkipsDisabled() {
        BannerAdBase a = network("A");
        BannerAdBase b = network("B");
        a.showAd2(activity);
        b.showAd2(activity);
        idle();
        // B's rank 4 beats A's 1, so B's ad is shown first even though both are ready.
        creaAssignmentMu.adCache.putValue("A", 1);
        creaAssignmentMu.adCache.putValue("B", 4);
        creaAssignmentMu.enabled = true;
        assertEquals(AssignState.RANKED, creaAssignmentMu.getMode());

        CacheAssignment.useAvailableAd();
        assertEquals("B-rewarded", lastShownUnit());

        // B loads again but is then disabled, so the next pick falls back to A's ad, still waiting
        // from before.
        b.showAd2(activity);
        idle();
        b.setEnabled2(false);
        CacheAssignment.useAvailableAd();
        assertEquals("A-rewarded", lastShownUnit());
    }

    // in cache mode the eCPM auction shows the ad with the highest revenue, whatever its format
    @Test
    public void auctionShowsTheHighestRevenue() {
        // Turns on cache mode through a local setting, which makes useAvailableAd run the revenue
        // auction.
        AnalyticsHost.setLocal("ads_cache_mode", "true");
        // Bids of 0.7 for B-rewarded, 0.5 for A-interstitial and 0.2 for A-rewarded give the show
        // order B-rewarded, then A-interstitial, with A-rewarded left over.
        StandInNetwork.setBid("A-rewarded", 0.2);
        StandInNetwork.setBid("A-interstitial", 0.5);
        StandInNetwork.setBid("B-rewarded", 0.7);
        BannerAdBase a = network("A");
        BannerAdBase b = network("B");
        // show2 requests A's interstitial and showAd2 its rewarded ad, so A brings two ads to the
        // auction.
        a.show2(activity);
        a.showAd2(activity);
        b.showAd2(activity);
        idle();

        CacheAssignment.useAvailableAd();
        assertEquals("B-rewarded", lastShownUnit());
        CacheAssignment.useAvailableAd();
        assertEquals("A-interstitial", lastShownUnit());
        // 0.2 matches the bid set for A-rewarded, the one ad of the three not yet shown.
        assertEquals(0.2, a.getLastShowTime(), 1e-9);
    }

    // no ready network, a failed load, or a zero score: nothing wins and nothing is shown
    @Test
    public void nothingShownWithoutAReadyAd() {
        BannerAdBase a = network("A");
        // A NO_FILL failure on A-rewarded makes the showAd2 load fail, so A has nothing ready.
        StandInNetwork.failNextLoad("A-rewarded", StandInNetwork.NO_FILL);
        a.showAd2(activity);
        idle();
        assertFalse(CacheAssignment.hasAvailableAd());
        CacheAssignment.useAvailableAd();
        assertNull(StandInNetwork.lastShown);
        assertFalse(a.isEligible());

        // Now A loads its interstitial, so a ready ad exists and the next check turns on the score
        // alone.
        a.show2(activity);
        idle();
        // An array so the anonymous consumer can record that it ran.
        final boolean[] ran = {false};
        ConfigHolder zero = new ConfigHolder();
        zero.name = "zero";
        zero.secondary = new ZeroValueFunction();
        zero.primary = new NoOpSessionConsumer() {
            @Override
            public void accept(BannerAdBase ad) {
                ran[0] = true;
            }
        };
        // The only candidate scores zero through ZeroValueFunction, so selectBest answers false
        // and accept is never called.
        assertFalse(BestScoreSelector.selectBest(new ConfigHolder[]{zero}, "evt"));
        assertFalse(ran[0]);
    }

    // a stored value keeps its digest; an update is taken only against the right digest and never downwards
    @Test
    public void protectedValueRefusesTamperedOrLowerUpdates() {
        // Stores 10 under value and the hex digest of "10" under hash.
        customModifierRadio.applyChannel(0, 10, "hash", "value", "coins");
        assertEquals(10, PlatformBridge.getIntValue("value", -1));
        assertEquals(AssetCrypto.digestHex("10"), PlatformBridge.getStringValue("hash", ""));

        // Moves from 10 to 15; accepted because the stored digest matches 10 and 15 is higher.
        customModifierRadio.applyChannelIfValid(0, 15, 10, "hash", "value", "coins");
        assertEquals(15, PlatformBridge.getIntValue("value", -1));

        // Overwrites the digest so it no longer matches the stored 15.
        PlatformBridge.setDeviceConfig("hash", "forged");
        customModifierRadio.applyChannelIfValid(0, 40, 15, "hash", "value", "coins");
        assertEquals("a value whose digest was tampered with is refused", 15, PlatformBridge.getIntValue("value", -1));
        // Rewrites 15 with a matching digest, so the refusal that follows comes only from 5 being
        // lower than 15.
        customModifierRadio.applyChannel(0, 15, "hash", "value", "coins");
        customModifierRadio.applyChannelIfValid(0, 5, 15, "hash", "value", "coins");
        assertEquals("a lower value is refused", 15, PlatformBridge.getIntValue("value", -1));
        assertEquals(AssetCrypto.digestHex("15"), PlatformBridge.getStringValue("hash", ""));

        BannerAdBase a = network("A");
        // Nothing is requested on the immediate idle; the reload waits until the looper clock
        // moves five seconds.
        customModifierRadio.functionalityEvent();
        idle();
        assertEquals(0, StandInNetwork.requests);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("five seconds later the networks load again", StandInNetwork.requests > 0);
        idle();
        assertTrue(a.isAdLoaded());
    }
}
