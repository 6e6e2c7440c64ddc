/*
 * Wraps one ad network's AppLovin MAX ad units behind a single object: a banner view, one
 * FullScreen holder for each full-screen format, and a map of slot views. Ad unit ids are read
 * once per format from the settings and cached; MAX objects are created lazily and only once an
 * activity is known. Loading must come before showing, because show only succeeds when the ad is
 * ready, and closing a full-screen ad posts a reload. Statics are shared by every network: the
 * count of full-screen ads on screen, the listeners, and a queue of tasks held until no
 * full-screen ad is up.
 */
package app.ads.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvoRo.moDeviIn.multiEqu.creaAssignmentMu;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.instAssert;

/**
 * The ad adapter: one per ad network (creaAssignmentMu.loadAdapters), doing every format through AppLovin MAX:
 * the banner, the full-screen (interstitial), the unlock and cache ad (rewarded), the app-open ads (landscape and
 * portrait) and the slot views. Its other names are AdController in app.ads.overlay.controller/base/core,
 * adsdk.core.units.controller and adsdk.mediation.unit.model. Each format keeps the revenue of the ad it holds
 * ready: the scores the auction (BestScoreSelector) compares. The ad unit of a format is the app's setting
 * (manifest meta-data) "ads.NETWORK.FORMAT", FORMAT one of FORMATS.
 */
public class BannerAdBase {
    private static final String TAG = "BannerAdBase";
    /**
     * These constants index both FORMATS and fullScreen. Only 1 to 4 get a FullScreen holder, so
     * fullScreen[BANNER] stays null; that is why the loops over fullScreen check for null.
     */
    static final int BANNER = 0, INTERSTITIAL = 1, REWARDED = 2, OPEN_LANDSCAPE = 3, OPEN_PORTRAIT = 4, SLOT = 5;
    /** The formats' names in the settings that name their ad units. */
    static final String[] FORMATS = {"banner", "interstitial", "rewarded", "appopen.landscape", "appopen.portrait",
            "slot"};
    /** The full-screen placement of the slot ads (slot -1001); 6 is its debug variant. */
    private static final int[] FULL_SCREEN_PLACEMENTS = {2, 6, 7, 9};

    // ---- state shared by all networks (the callers' statics) ----
    public static boolean active;
    /**
     * Nothing in this class reads destroyed2 or forceRefresh; resetState clears destroyed2.
     */
    public static boolean destroyed2;
    public static boolean forceRefresh;
    /** A full-screen ad is up (setLoadState); the start-up full-screen request waits. */
    public static boolean isFirstLoad;
    /** When a slot ad was last requested, shown (unlock), or a full-screen placement shown (ms). */
    public static long lastMarkMs;
    public static long lastShownMs;
    public static long lastFullScreenShownMs;
    /**
     * One limit for all networks; getRetryLimit reports it and setMaxRetries replaces it.
     */
    private static int maxRetries = 3;
    private static int displayState;
    /**
     * Counts full-screen ads on screen across all networks. onAdDisplayed raises it and onAdHidden
     * lowers it, never below zero; isEnabled2, runWhenReady and runReady read it.
     */
    private static int showingFullScreen;
    /**
     * The layouts are only stored here and handed back by their getters.
     */
    private static RelativeLayout primaryLayout;
    private static RelativeLayout tertiaryLayout;
    /**
     * Each listener is one slot for all networks: a setter replaces the previous one, and null
     * means nobody is told.
     */
    private static AdStateListener stateListener;
    private static AdHiddenListener adCallback;
    private static VisibilityListener sessionHandler;
    private static Callback2 exitCallback;
    private static Listener adHelper;
    /**
     * Tasks held back while a full-screen ad is up; runReady posts them in order and empties the
     * list.
     */
    private static final List<Runnable> whenReady = new ArrayList<>();

    // ---- this network ----
    private final String name;
    /**
     * Ad unit ids keyed by format constant, filled by unit() on first use.
     */
    private final Map<Integer, String> units = new HashMap<>();
    /**
     * The last non-null activity given to attach; every MAX object and slot view is created with
     * it.
     */
    private Activity activity;
    private boolean enabled = true;
    /**
     * primary and priority are only stored; nothing in this class reads priority.
     */
    private boolean primary;
    private int priority;
    private MaxAdView banner;
    private boolean bannerLoaded;
    private boolean bannerShown;
    /**
     * True from the banner's first request until its first load or clearPending.
     */
    private boolean bannerPending;
    /**
     * Revenue of the last loaded banner. show() sets it to 0, so getEcpmValue returns 0 rather
     * than -1 for a shown banner until the next load.
     */
    private double bannerRevenue;
    private int failCount;
    /**
     * Five entries so that the format constant is the index; entry 0 stays null.
     */
    private final FullScreen[] fullScreen = new FullScreen[5];
    private final Map<Integer, SlotView> slots = new HashMap<>();
    /**
     * One click flag for the banner, the slots and the full-screen ads; showForPlacement clears
     * it.
     */
    private boolean clicked;
    private boolean paused;
    /**
     * pausedAt, windowStart, waitingToShow and delayedShowAt are only stored. skipLoad is read by
     * FullScreen.load, where it blocks landscape app-open requests.
     */
    private long pausedAt;
    private boolean skipLoad;
    private long windowStart;
    private boolean waitingToShow;
    private long delayedShowAt;

    /**
     * The constructor builds holders for formats 1 to 4 without creating any MAX object; that
     * waits for create() and needs an activity.
     */
    public BannerAdBase(String name, Activity activity) {
        this.name = name;
        this.activity = activity;
        for (int format = INTERSTITIAL; format <= OPEN_PORTRAIT; format++) {
            fullScreen[format] = new FullScreen(format);
        }
    }

    /**
     * The first call builds the key "ads.<name>.<format>", for example "ads.x.interstitial" for
     * name "x" and INTERSTITIAL, and resolves it through instAssert. A null result is stored, but
     * get then returns null again, so the lookup repeats on the next call.
     */
    String unit(int format) {
        String unit = units.get(format);
        if (unit == null) {
            unit = instAssert.stlRegisterRobust("ads." + name + "." + FORMATS[format], activity);
            units.put(format, unit);
        }
        return unit;
    }

    private void attach(Activity activity) {
        // A null activity is ignored, so the earlier one stays in use.
        if (activity != null) this.activity = activity;
    }

    // ---- shared ----

    public String getAdKey() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled2(boolean enabled) {
        this.enabled = enabled;
    }

    /** The network with the lowest priority number is the primary one (AdManager.applyPriorities). */
    public void markShown(boolean primary) {
        this.primary = primary;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getStatus() {
        // Reports readiness as booleans, for example "x on banner true full-screen false unlock
        // true open false/false".
        return name + (enabled ? " on" : " off") + " banner " + bannerLoaded + " full-screen " + fullScreen[INTERSTITIAL].ready()
                + " unlock " + fullScreen[REWARDED].ready() + " open " + fullScreen[OPEN_LANDSCAPE].ready() + "/"
                + fullScreen[OPEN_PORTRAIT].ready();
    }

    public String getLoadStatus() {
        return getStatus();
    }

    @Override
    public String toString() {
        return getStatus();
    }

    // ---- lifecycle (AdManager) ----

    /** Start-up: no ad of an earlier activity is kept. */
    public void onAdRemoved() {
        // Slot views are taken out of their parents, but the banner is not detached; only its
        // shown flag is cleared, so canShow can return true again.
        bannerShown = false;
        for (SlotView slot : slots.values()) slot.detach();
    }

    /** The host pauses: the banner stops refreshing. */
    public void onPrepare() {
        paused = true;
        if (banner != null) banner.stopAutoRefresh();
    }

    /** The host starts: formats that have an ad unit in use and no ad load again. */
    public void onDetach() {
        // Only formats whose MAX object already exists load again. load() itself skips ads that
        // are loaded or still in flight.
        for (FullScreen unit : fullScreen) {
            if (unit != null && unit.created()) unit.load();
        }
    }

    /** The host stops: the banner stops refreshing. */
    public void onRelease() {
        if (banner != null) banner.stopAutoRefresh();
    }

    /** The host resumes: the banner refreshes again. */
    public void resumeAll() {
        paused = false;
        if (banner != null) banner.startAutoRefresh();
    }

    // ---- activity hooks (AdManager.applyPriorities, DeviceInitTask, StartupTask) ----

    public void showAd3(Activity activity) {
        start(activity);
    }

    public void show2(Activity activity) {
        attach(activity);
        fullScreen[INTERSTITIAL].load();
    }

    public void showAd2(Activity activity) {
        attach(activity);
        fullScreen[REWARDED].load();
    }

    /**
     * attachActivity loads the landscape app-open ad; prepareActivity and prepareSlot load the
     * portrait one.
     */
    public void attachActivity(Activity activity) {
        showWhenReady(activity);
    }

    public void prepareActivity(Activity activity) {
        prepareShow(activity);
    }

    public void prepareSlot(Activity activity) {
        prepareShow(activity);
    }

    public void loadAd2(Activity activity) {
        initAds(activity);
    }

    public void initialize(Activity activity) {
        attach(activity);
    }

    public void bindActivity(Activity activity) {
        attach(activity);
    }

    public void configureView(Activity activity) {
        attach(activity);
    }

    public void startWithActivity(Activity activity) {
        attach(activity);
    }

    public void show(Activity activity) {
        attach(activity);
    }

    /** Loads every full-screen format. */
    public void load(Activity activity) {
        attach(activity);
        load();
    }

    public void load() {
        for (FullScreen unit : fullScreen) {
            if (unit != null) unit.load();
        }
    }

    public void bindContext(Activity activity) {
        attach(activity);
    }

    public void updateContext(Activity activity) {
        attach(activity);
        // Creates the rewarded MAX object without requesting an ad.
        fullScreen[REWARDED].create();
    }

    public void applyContext(Activity activity) {
        attach(activity);
        fullScreen[REWARDED].load();
    }

    // ---- banner ----

    public void start(Activity activity) {
        attach(activity);
        // The banner is created once per instance; later calls only swap the activity. It starts
        // hidden and its first request is marked pending.
        if (banner == null && this.activity != null) {
            banner = new MaxAdView(unit(BANNER), this.activity);
            banner.setListener(new BannerListener());
            banner.setVisibility(View.GONE);
            bannerPending = true;
            banner.loadAd();
        }
    }

    /** Puts the banner in the container; IllegalStateException when it is in one already. */
    public void attachContainer(RelativeLayout container, RelativeLayout.LayoutParams params) {
        if (banner == null) return;
        container.addView(banner, params);
    }

    /** Moves the banner into the container with new layout parameters. */
    public void addToContainer(RelativeLayout container, RelativeLayout.LayoutParams params) {
        if (banner == null) return;
        // The banner is taken from its current parent first, so addView does not throw for a view
        // that already has one.
        if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
        container.addView(banner, params);
    }

    public void clearPending() {
        bannerPending = false;
    }

    /** The banner goes away. */
    public void onStop2() {
        if (banner == null) return;
        banner.stopAutoRefresh();
        // Hiding keeps bannerLoaded, so canShow turns true again after this, and the same loaded
        // banner can be shown once more.
        banner.setVisibility(View.GONE);
        bannerShown = false;
    }

    public boolean canShow() {
        return banner != null && bannerLoaded && !bannerShown;
    }

    public void show() {
        if (banner == null) return;
        // Showing counts as a fresh start: revenue drops to 0 and the failure count resets.
        banner.setVisibility(View.VISIBLE);
        bannerShown = true;
        bannerRevenue = 0;
        failCount = 0;
    }

    public void reload() {
        if (banner == null) return;
        // Both flags are cleared before the request, so canShow stays false until onAdLoaded sets
        // bannerLoaded.
        bannerLoaded = false;
        bannerShown = false;
        banner.loadAd();
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getRetryLimit() {
        return maxRetries;
    }

    public boolean isLoaded2() {
        return bannerLoaded;
    }

    public boolean isBannerPending() {
        return bannerPending;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPausedAt(long pausedAt) {
        this.pausedAt = pausedAt;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * MAX callbacks for the banner; they update this network's banner state and tell the shared
     * stateListener.
     */
    private final class BannerListener implements MaxAdViewAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            bannerLoaded = true;
            bannerPending = false;
            bannerRevenue = ad.getRevenue();
            // Each banner load and each full-screen load adds to the shared per-name count.
            countLoad();
            if (stateListener != null) stateListener.onLoaded();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            bannerLoaded = false;
            failCount++;
            Logger.debug(TAG, name + " banner " + error.getCode() + " " + error.getMessage());
            if (stateListener != null) stateListener.onFailed();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            clicked = true;
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // The work after hiding is handed to UpdateTask through creaAssignmentMu.post rather
            // than done inside the callback.
            creaAssignmentMu.post(new UpdateTask(BannerAdBase.this));
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
            // An expanded banner is reported as onStarted.
            if (stateListener != null) stateListener.onStarted();
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }
    }

    private void countLoad() {
        // The first load for a name stores 1, and each later one adds 1. The key is the network
        // name, so two instances with the same name share one count.
        Integer count = creaAssignmentMu.loadCounts.get(name);
        creaAssignmentMu.loadCounts.put(name, count == null ? 1 : count + 1);
    }

    // ---- scores (the auction) ----

    /** The revenue of the ad that would serve the placement, -1 when none is ready. */
    public Double getBestEcpm(int placement) {
        // Full-screen placements are scored by the interstitial. Any other placement takes the
        // highest revenue among loaded slots, starting from -1. For example, loaded slots at 0.4
        // and 0.7 plus an unloaded one give 0.7, and no loaded slot gives -1. A slot that was
        // shown keeps loaded but has its revenue zeroed, so it scores 0.
        if (isFullScreen(placement)) return fullScreen[INTERSTITIAL].score();
        double best = -1;
        for (SlotView slot : slots.values()) {
            if (slot.loaded) best = Math.max(best, slot.revenue);
        }
        return best;
    }

    /** The banner's revenue, -1 when none is loaded. */
    public double getEcpmValue() {
        return bannerLoaded ? bannerRevenue : -1;
    }

    /** The cache ad's (rewarded) revenue. */
    public Double getLastShowTime() {
        // Despite its name, this returns the rewarded ad's score: its revenue when ready,
        // otherwise -1.
        return fullScreen[REWARDED].score();
    }

    public void setPrice(double price) {
        // Overwrites the stored revenue only; the score stays -1 until the ad is ready.
        fullScreen[REWARDED].revenue = price;
    }

    /** The app-open ad's revenue. */
    public Double getRatio2() {
        FullScreen open = readyOpen();
        // Gives -1.0 when no app-open ad is ready. getFloorPrice gives 0.0 in that case and
        // returns the raw revenue, not the score.
        return open == null ? -1.0 : open.score();
    }

    public Double getFloorPrice() {
        FullScreen open = readyOpen();
        return open == null ? 0.0 : open.revenue;
    }

    public void setFloorPrice(double price) {
        fullScreen[OPEN_LANDSCAPE].revenue = price;
        fullScreen[OPEN_PORTRAIT].revenue = price;
    }

    /** The full-screen ad's revenue. */
    public Double getRatio() {
        return fullScreen[INTERSTITIAL].score();
    }

    public void setEcpm(double ecpm) {
        fullScreen[INTERSTITIAL].revenue = ecpm;
    }

    /**
     * Writes the interstitial revenue, the same field as setEcpm.
     */
    public void setTimeoutSeconds(double value) {
        fullScreen[INTERSTITIAL].revenue = value;
    }

    public void setOffsetValue(double value) {
        fullScreen[REWARDED].revenue = value;
    }

    private FullScreen readyOpen() {
        // When both are ready, landscape wins over portrait.
        if (fullScreen[OPEN_LANDSCAPE].ready()) return fullScreen[OPEN_LANDSCAPE];
        if (fullScreen[OPEN_PORTRAIT].ready()) return fullScreen[OPEN_PORTRAIT];
        return null;
    }

    /** Some full-screen ad of this network is ready. */
    public boolean isReady2() {
        for (FullScreen unit : fullScreen) {
            if (unit != null && unit.ready()) return true;
        }
        return false;
    }

    // ---- cache ads (CacheAssignment) ----

    public boolean isEligible() {
        return fullScreen[REWARDED].ready();
    }

    public boolean isPreloading() {
        return readyOpen() != null;
    }

    public boolean isAvailable() {
        return fullScreen[INTERSTITIAL].ready();
    }

    /** Shows the cache ad. */
    public void reset() {
        // The boolean from show() is dropped; if the ad is not ready, nothing happens.
        fullScreen[REWARDED].show();
    }

    /** Shows the app-open ad that is ready. */
    public void releaseAd() {
        FullScreen open = readyOpen();
        if (open != null) open.show();
    }

    /** Shows the full-screen ad. */
    public void postLoadTask() {
        fullScreen[INTERSTITIAL].show();
    }

    // ---- full-screen (interstitial) ----

    public int getRetryCount() {
        return fullScreen[INTERSTITIAL].failures;
    }

    public void setBufferLevel(int failures) {
        fullScreen[INTERSTITIAL].failures = failures;
    }

    public void scheduleShow() {
        fullScreen[INTERSTITIAL].load();
    }

    public void loadAdWithDelay() {
        fullScreen[INTERSTITIAL].load();
    }

    public void refreshNow() {
        fullScreen[INTERSTITIAL].load();
    }

    public void requestLoad(long at) {
        pausedAt = at;
        fullScreen[INTERSTITIAL].load();
    }

    public void requestLoad2() {
        fullScreen[REWARDED].load();
    }

    public void scheduleLoad() {
        fullScreen[REWARDED].load();
    }

    public void requestShow() {
        fullScreen[OPEN_LANDSCAPE].load();
    }

    public void scheduleRefresh() {
        fullScreen[OPEN_PORTRAIT].load();
    }

    /** Loads both app-open ads. */
    public void showAd2() {
        fullScreen[OPEN_LANDSCAPE].load();
        fullScreen[OPEN_PORTRAIT].load();
    }

    public boolean needsLoad() {
        // True only when the interstitial is neither ready nor already requested, so a request in
        // flight is not doubled.
        return !fullScreen[INTERSTITIAL].ready() && !fullScreen[INTERSTITIAL].loading;
    }

    public boolean isLoaded() {
        return fullScreen[INTERSTITIAL].ready();
    }

    public boolean isReady() {
        return fullScreen[INTERSTITIAL].ready();
    }

    public boolean isAdLoaded() {
        return fullScreen[INTERSTITIAL].ready();
    }

    public boolean shouldRefresh() {
        return fullScreen[INTERSTITIAL].ready();
    }

    public void showImmediately() {
        fullScreen[INTERSTITIAL].show();
    }

    public void registerCallback() {
        fullScreen[INTERSTITIAL].show();
    }

    public void scheduleReload() {
        fullScreen[INTERSTITIAL].show();
    }

    // ---- app-open ----

    public boolean isClosed() {
        // isClosed and isDismissed report whether the landscape or portrait MAX object exists, not
        // whether an ad was closed.
        return fullScreen[OPEN_LANDSCAPE].created();
    }

    public boolean isDismissed() {
        return fullScreen[OPEN_PORTRAIT].created();
    }

    public boolean isVisible() {
        return fullScreen[OPEN_LANDSCAPE].ready();
    }

    public boolean isHidden() {
        return fullScreen[OPEN_PORTRAIT].ready();
    }

    public boolean isReady6() {
        return fullScreen[OPEN_LANDSCAPE].ready();
    }

    public boolean isReadyToShow() {
        return fullScreen[OPEN_PORTRAIT].ready();
    }

    public boolean isLandscapeAvailable() {
        return fullScreen[OPEN_LANDSCAPE].ready();
    }

    public boolean isPortraitAvailable() {
        return fullScreen[OPEN_PORTRAIT].ready();
    }

    public void showWhenReady(Activity activity) {
        attach(activity);
        fullScreen[OPEN_LANDSCAPE].load();
    }

    public void prepareShow(Activity activity) {
        attach(activity);
        fullScreen[OPEN_PORTRAIT].load();
    }

    /** Shows the app-open ad of that orientation; false when none is ready. */
    public boolean showAppOpen(boolean landscape) {
        // Returns false without loading when the chosen orientation has no ready ad.
        return fullScreen[landscape ? OPEN_LANDSCAPE : OPEN_PORTRAIT].show();
    }

    public void setSkipLoad(boolean skipLoad) {
        this.skipLoad = skipLoad;
    }

    public void setWindowStart(long windowStart) {
        this.windowStart = windowStart;
    }

    public void setWaitingToShow(boolean waitingToShow) {
        this.waitingToShow = waitingToShow;
    }

    public void scheduleDelayedShow(long at) {
        delayedShowAt = at;
        fullScreen[OPEN_PORTRAIT].load();
    }

    // ---- unlock (rewarded) ----

    public void loadAd(Activity activity) {
        attach(activity);
        fullScreen[REWARDED].load();
    }

    /**
     * The activity is ignored; only rewarded readiness counts.
     */
    public boolean isClickAllowed(Activity activity) {
        return fullScreen[REWARDED].ready();
    }

    /** Shows the unlock ad. */
    public void preload(Activity activity) {
        attach(activity);
        fullScreen[REWARDED].show();
    }

    // ---- slot views ----

    private SlotView slot(int slot) {
        // A slot view is created only once an activity is known, and creating it starts its first
        // load; without an activity this returns null.
        SlotView view = slots.get(slot);
        if (view == null && activity != null) {
            view = new SlotView(slot);
            slots.put(slot, view);
        }
        return view;
    }

    private static boolean isFullScreen(int placement) {
        // A linear scan over the four full-screen placement numbers.
        for (int p : FULL_SCREEN_PLACEMENTS) {
            if (p == placement) return true;
        }
        return false;
    }

    public boolean hasPlacement(int slot, int placement) {
        if (isFullScreen(placement)) return fullScreen[INTERSTITIAL].ready();
        SlotView view = slots.get(slot);
        return view != null && view.loaded;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void showBanner(RelativeLayout layout, RelativeLayout.LayoutParams params, int slot, int placement) {
        place(layout, params, slot, placement);
    }

    public void addToLayout(RelativeLayout layout, RelativeLayout.LayoutParams params, int slot, int placement) {
        place(layout, params, slot, placement);
    }

    public void layoutAt(RelativeLayout layout, RelativeLayout.LayoutParams params, int slot, int placement) {
        place(layout, params, slot, placement);
    }

    private void place(RelativeLayout layout, RelativeLayout.LayoutParams params, int slot, int placement) {
        // Full-screen placements and a null layout are ignored. The view is taken from its old
        // parent before addView, which would otherwise throw.
        if (isFullScreen(placement) || layout == null) return;
        SlotView view = slot(slot);
        if (view == null) return;
        view.detach();
        layout.addView(view.view, params);
    }

    /** Shows the slot's ad, or the full-screen ad for a full-screen placement. */
    public void showForPlacement(Activity activity, int slot, int placement, String extra) {
        attach(activity);
        // A full-screen placement shows the interstitial and does not touch the slot views.
        if (isFullScreen(placement)) {
            fullScreen[INTERSTITIAL].show();
            return;
        }
        SlotView view = slot(slot);
        if (view == null || !view.loaded) return;
        // The slot view is only made visible; its revenue is zeroed and the click flag cleared for
        // the new showing.
        view.view.setVisibility(View.VISIBLE);
        view.revenue = 0;
        clicked = false;
    }

    public void attachActivity2(Activity activity) {
        attach(activity);
    }

    /** Loads the ads of the slots placed so far. */
    public void initAds(Activity activity) {
        attach(activity);
        for (SlotView view : slots.values()) {
            // Only slots without a loaded ad request again; slots that were never placed are not
            // created here.
            if (!view.loaded) view.view.loadAd();
        }
    }

    /** Hides the slot's ad; slot -1 hides them all. */
    public void trackDisplay(Activity activity, int slot, int placement) {
        // The activity and placement are not used; slot -1 hides every view. An Integer key
        // compared with an int is unboxed, so values are compared.
        for (Map.Entry<Integer, SlotView> e : slots.entrySet()) {
            if (slot == -1 || e.getKey() == slot) e.getValue().view.setVisibility(View.GONE);
        }
    }

    private final class SlotView implements MaxAdViewAdListener {
        final MaxAdView view;
        boolean loaded;
        double revenue;

        SlotView(int slot) {
            // The slot number is not used; every slot view uses the same SLOT ad unit and starts
            // loading as soon as it is built.
            view = new MaxAdView(unit(SLOT), activity);
            view.setListener(this);
            view.setVisibility(View.GONE);
            view.loadAd();
        }

        void detach() {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            loaded = true;
            revenue = ad.getRevenue();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // A failure clears loaded but keeps the old revenue; getBestEcpm skips it because it
            // checks loaded.
            loaded = false;
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            clicked = true;
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }
    }

    // ---- the ad posts (ReloadTask2, UpdateTask) ----

    /** A full-screen ad was closed: the next one loads. */
    public void onAdClosed() {
        // Requests every full-screen format; load() skips the ones that are ready or in flight.
        load();
    }

    /** The banner was hidden: it loads again. */
    public void onAdHidden3() {
        reload();
    }

    // ---- full-screen formats through MAX ----

    private final class FullScreen implements MaxRewardedAdListener {
        /**
         * Holds exactly one MAX object, chosen by format. MaxRewardedAdListener extends MAX's
         * general ad listener, so this one listener also serves the interstitial and app-open
         * objects.
         */
        final int format;
        MaxInterstitialAd interstitial;
        MaxRewardedAd rewarded;
        MaxAppOpenAd appOpen;
        /**
         * loaded is set by onAdLoaded and cleared by show and by a failure; loading is true from
         * the request until a load result arrives.
         */
        boolean loaded;
        boolean loading;
        double revenue;
        int failures;

        FullScreen(int format) {
            this.format = format;
        }

        boolean created() {
            return interstitial != null || rewarded != null || appOpen != null;
        }

        void create() {
            // Creation happens once and needs an activity; without one, created() stays false and
            // load() returns early.
            if (created() || activity == null) return;
            if (format == INTERSTITIAL) {
                interstitial = new MaxInterstitialAd(unit(format), activity);
                interstitial.setListener(this);
            } else if (format == REWARDED) {
                // The rewarded ad comes from MAX's getInstance factory rather than a constructor.
                rewarded = MaxRewardedAd.getInstance(unit(format), activity);
                rewarded.setListener(this);
            } else {
                appOpen = new MaxAppOpenAd(unit(format), activity);
                appOpen.setListener(this);
            }
        }

        void load() {
            create();
            // Stops when there is no MAX object, an ad is loaded, or a request is in flight.
            // Because && binds tighter than ||, skipLoad blocks only the landscape app-open
            // format.
            if (!created() || loaded || loading || skipLoad && format == OPEN_LANDSCAPE) return;
            loading = true;
            // Only one of the three objects is ever non-null, so exactly one request goes out.
            if (interstitial != null) interstitial.loadAd();
            if (rewarded != null) rewarded.loadAd();
            if (appOpen != null) appOpen.loadAd();
        }

        boolean ready() {
            // Both the holder's loaded flag and MAX's isReady must agree; a shown ad fails the
            // first test even if MAX still reports ready.
            if (!loaded) return false;
            if (interstitial != null) return interstitial.isReady();
            if (rewarded != null) return rewarded.isReady();
            return appOpen != null && appOpen.isReady();
        }

        double score() {
            return ready() ? revenue : -1.0;
        }

        boolean show() {
            if (!ready()) return false;
            // loaded is cleared before showAd, so the score drops to -1 at once and a second show
            // returns false. If the display then fails, onAdDisplayFailed requests a new ad.
            loaded = false;
            if (interstitial != null) interstitial.showAd();
            if (rewarded != null) rewarded.showAd();
            if (appOpen != null) appOpen.showAd();
            return true;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            loading = false;
            loaded = true;
            revenue = ad.getRevenue();
            failures = 0;
            countLoad();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            loading = false;
            loaded = false;
            failures++;
            Logger.debug(TAG, name + " format " + format + " " + error.getCode() + " " + error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // Revenue is zeroed once the ad is on screen. The shared counter rises, and
            // isFirstLoad is set so the start-up request waits. Only the rewarded format starts
            // the unlock cooldown.
            revenue = 0;
            showingFullScreen++;
            setLoadState(1);
            if (format == REWARDED) markShown();
            if (sessionHandler != null) sessionHandler.onShow();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // The counter is clamped at zero. isFirstLoad is cleared only when the last
            // full-screen ad of any network has gone.
            showingFullScreen = Math.max(0, showingFullScreen - 1);
            if (showingFullScreen == 0) setLoadState(0);
            if (sessionHandler != null) sessionHandler.onHide();
            // adCallback, exitCallback and adHelper are told only for the interstitial;
            // sessionHandler hears about every format.
            if (adCallback != null && format == INTERSTITIAL) adCallback.onAdHidden();
            if (exitCallback != null && format == INTERSTITIAL) exitCallback.retryPending();
            if (adHelper != null && format == INTERSTITIAL) adHelper.onDismiss();
            // Queued tasks run only if no other network's full-screen ad is still up.
            runReady();
            // The next ad is loaded by ReloadTask2 through creaAssignmentMu.post, not from inside
            // this callback.
            creaAssignmentMu.post(new ReloadTask2(BannerAdBase.this));
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            clicked = true;
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            Logger.debug(TAG, name + " format " + format + " not shown " + error.getMessage());
            // show() already cleared loaded, and loading is false, so this request does go out.
            load();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            // The reward is only logged here; nothing else is done with it.
            Logger.debug(TAG, name + " rewarded " + reward.getAmount());
        }
    }

    // ---- statics ----

    public static RelativeLayout getPrimaryLayout() {
        return primaryLayout;
    }

    public static void setTopLayout(RelativeLayout layout) {
        primaryLayout = layout;
    }

    public static RelativeLayout getTertiaryLayout() {
        return tertiaryLayout;
    }

    public static void setRightLayout(RelativeLayout layout) {
        tertiaryLayout = layout;
    }

    public static void setCallback(AdStateListener listener) {
        stateListener = listener;
    }

    public static void setAdCallback(AdHiddenListener callback) {
        adCallback = callback;
    }

    public static void setSessionHandler(VisibilityListener listener) {
        sessionHandler = listener;
    }

    public static void setExitCallback(Callback2 callback) {
        exitCallback = callback;
    }

    public static void setAdHelper(Listener listener) {
        adHelper = listener;
    }

    public static void setMaxRetries(int retries) {
        maxRetries = retries;
    }

    /** A full-screen ad of some network is up. */
    public static boolean isEnabled2() {
        // Reads the shared counter, so it is true while any network's full-screen ad is up.
        return showingFullScreen > 0;
    }

    /** Runs the task once no full-screen ad is up. */
    public static void runWhenReady(Runnable task) {
        // With nothing on screen the task is posted at once; otherwise it waits for runReady.
        if (showingFullScreen == 0) {
            creaAssignmentMu.post(task);
        } else {
            whenReady.add(task);
        }
    }

    private static void runReady() {
        // For example, with two full-screen ads up, one hiding leaves the count at 1 and the queue
        // stays put; the second hiding posts every queued task in order.
        if (showingFullScreen > 0) return;
        for (Runnable task : whenReady) creaAssignmentMu.post(task);
        whenReady.clear();
    }

    public static void setLoadState(int state) {
        // Any nonzero state sets the flag; only 0 clears it.
        isFirstLoad = state != 0;
    }

    public static void setDisplayState(int state) {
        displayState = state;
    }

    public static int getDisplayState() {
        return displayState;
    }

    /** The placement is one of the full-screen ones. */
    public static boolean isVisibleState(int placement) {
        return isFullScreen(placement);
    }

    /** A full-screen placement was shown. */
    public static void onShown() {
        lastFullScreenShownMs = System.currentTimeMillis();
    }

    public static void markRequested() {
        lastMarkMs = System.currentTimeMillis();
    }

    /** An unlock ad was shown (its cooldown starts). */
    public static void markShown() {
        lastShownMs = System.currentTimeMillis();
    }

    public static void recordTimestamp() {
        lastMarkMs = System.currentTimeMillis();
    }

    public static void resetState() {
        displayState = 0;
        destroyed2 = false;
    }

    /** The placement's name in the ad reports. */
    public static String clickDuration(int placement) {
        // The report name is the placement plus one as text; placement 6 becomes "7".
        return Integer.toString(placement + 1);
    }

    /** Loads the next app-open ad of every enabled network for the screen's orientation. */
    public static Host getHost() {
        return HOST;
    }

    private static final Host HOST = new Host();

    public static final class Host {
        public void loadNext() {
            // Goes through every registered network. Disabled ones are skipped, and each enabled
            // one requests both app-open orientations through showAd2.
            for (BannerAdBase ad : creaAssignmentMu.adHandlers.values()) {
                if (ad.isEnabled()) ad.showAd2();
            }
        }
    }
}
