package zenvoRo.moDeviIn.multiEqu.activitytasks;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import priveTro.StringDecoder;

import app.ads.overlay.core.AdController;
import app.ads.overlay.BannerAdBase;
import app.ads.overlay.Callback2;
import app.ads.overlay.RankedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.gp6fxe.crypto.AdDisplayUtil;
import zenvoRo.moDeviIn.support.crypto.AdLogger;
import zenvoRo.moDeviIn.multiEqu.AdManager;
import zenvoRo.moDeviIn.multiEqu.AssignState;
import zenvoRo.moDeviIn.multiEqu.BestScoreSelector;
import zenvoRo.moDeviIn.multiEqu.ConfigHolder;
import zenvoRo.moDeviIn.multiEqu.NoOpSessionConsumer;
import zenvoRo.moDeviIn.multiEqu.SessionScheduler;
import zenvoRo.moDeviIn.multiEqu.ZeroValueFunction;
import zenvoRo.passBenefitBit.bandReference.ActivityTracker;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

import org.json.JSONObject;

public class InterstitialManager implements Callback2 {
    public static final String LOG_PREFIX;
    public static final int[] adIds;
    private static final int MAX_RETRIES = 10;
    private static final int DEFAULT_MARGIN_DP = 40;
    private static final String TAG;
    public static final int MAX_SLOTS = 5;

    static {
        TAG = StringDecoder.decodeA((byte) 18, new byte[]{},
                new byte[]{});
        adIds = new int[]{};
        LOG_PREFIX = StringDecoder.decodeA((byte) 18, new byte[]{},
                new byte[]{});
    }

    public boolean pendingTrackEvent;
    public boolean pendingLogRequest;
    public Activity pendingActivity;
    public int pendingSlot;
    public String pendingExtra;
    public int pendingPlacement;
    private Activity cachedActivity;
    private boolean started;
    private boolean paused;
    private boolean contentAdded;
    private Map<Integer, Boolean> requestedSlots;

    public InterstitialManager() {
        this.started = false;
        this.paused = false;
        this.contentAdded = false;
        this.requestedSlots = new HashMap<>();
    }

    private static boolean tryShowPrimary(final Activity activity, final int slot, final int placement, final boolean trackEvent, final String extra) {
        final List<ConfigHolder> configs = new ArrayList<>();
        final ConfigHolder sf1 = new ConfigHolder();
        sf1.name = StringDecoder.decodeB(new byte[]{},
                (byte) 18, new byte[]{});
        sf1.secondary = new ScoreTwoFunction();
        sf1.primary = new ModeTwoConsumer(slot, trackEvent, extra, activity);
        configs.add(sf1);
        final ConfigHolder sf2 = new ConfigHolder();
        sf2.name = StringDecoder.decodeB(new byte[]{},
                (byte) 18, new byte[]{});
        sf2.secondary = new ScoreSevenFunction();
        sf2.primary = new ModeSevenConsumer(slot, trackEvent, extra, activity);
        configs.add(sf2);
        final ConfigHolder sf3 = new ConfigHolder();
        sf3.name = StringDecoder.decodeA((byte) 18, new byte[]{},
                new byte[]{});
        sf3.secondary = new ZeroValueFunction() {
            @Override
            public Double apply(final BannerAdBase c) {
                return c.getBestEcpm(9);
            }
        };
        sf3.primary = new NoOpSessionConsumer() {
            @Override
            public void accept(final BannerAdBase c) {
                InterstitialManager.trackAndShow(c, slot, trackEvent, extra, activity, 9, RemoteConfig.isVideoEnabled());
            }
        };
        configs.add(sf3);
        if (RemoteConfig.isDebugMode()) {
            final ConfigHolder sf4 = new ConfigHolder();
            sf4.name = StringDecoder.decodeA((byte) 18, new byte[]{},
                    new byte[]{});
            sf4.secondary = new ZeroValueFunction() {
                @Override
                public Double apply(final BannerAdBase c) {
                    return c.getBestEcpm(6);
                }
            };
            sf4.primary = new NoOpSessionConsumer() {
                @Override
                public void accept(final BannerAdBase c) {
                    InterstitialManager.trackAndShow(c, slot, trackEvent, extra, activity, 6, RemoteConfig.isVideoEnabled());
                    AdController.destroyed2 = true;
                }
            };
            configs.add(sf4);
        }
        AdLogger.debug(TAG, StringDecoder.decodeB(new byte[]{},
                (byte) 18, new byte[]{}));
        if (!BestScoreSelector.select(configs.toArray(new ConfigHolder[configs.size()]), StringDecoder.decodeC(new byte[]{},
                new byte[]{}, (byte) 18))) {
            AdLogger.debug(TAG, StringDecoder.decodeC(new byte[]{},
                    new byte[]{}, (byte) 18));
            return false;
        }
        return true;
    }

    private static boolean tryShowSecondary(final Activity activity, final int slot, final int placement, final boolean trackEvent, final String extra) {
        final List<ConfigHolder> configs = new ArrayList<>();
        final ConfigHolder sf1 = new ConfigHolder();
        sf1.name = StringDecoder.decodeC(new byte[]{},
                new byte[]{}, (byte) 18);
        sf1.secondary = new ZeroValueFunction() {
            @Override
            public Double apply(final BannerAdBase c) {
                return c.getBestEcpm(0);
            }
        };
        sf1.primary = new NoOpSessionConsumer() {
            @Override
            public void accept(final BannerAdBase c) {
                InterstitialManager.trackAndShow(c, slot, trackEvent, extra, activity, 0, RemoteConfig.isSearchEnabled() || c.isClicked());
            }
        };
        configs.add(sf1);
        final ConfigHolder sf2 = new ConfigHolder();
        sf2.name = StringDecoder.decodeB(new byte[]{},
                (byte) 18, new byte[]{});
        sf2.secondary = new ZeroValueFunction() {
            @Override
            public Double apply(final BannerAdBase c) {
                return c.getBestEcpm(8);
            }
        };
        sf2.primary = new NoOpSessionConsumer() {
            @Override
            public void accept(final BannerAdBase c) {
                InterstitialManager.trackAndShow(c, slot, trackEvent, extra, activity, 8, RemoteConfig.isSearchEnabled() || c.isClicked());
            }
        };
        configs.add(sf2);
        final ConfigHolder sf3 = new ConfigHolder();
        sf3.name = StringDecoder.decodeC(new byte[]{},
                new byte[]{}, (byte) 18);
        sf3.secondary = new ZeroValueFunction() {
            @Override
            public Double apply(final BannerAdBase c) {
                return c.getBestEcpm(10);
            }
        };
        sf3.primary = new NoOpSessionConsumer() {
            @Override
            public void accept(final BannerAdBase c) {
                InterstitialManager.trackAndShow(c, slot, trackEvent, extra, activity, 10, RemoteConfig.isSearchEnabled() || c.isClicked());
            }
        };
        configs.add(sf3);
        AdLogger.debug(TAG, StringDecoder.decodeB(new byte[]{},
                (byte) 18, new byte[]{}));
        if (!BestScoreSelector.select(configs.toArray(new ConfigHolder[configs.size()]), StringDecoder.decodeB(new byte[]{},
                (byte) 18, new byte[]{}))) {
            AdLogger.debug(TAG, StringDecoder.decodeC(new byte[]{},
                    new byte[]{}, (byte) 18));
            return false;
        }
        return true;
    }

    private void addSlotLayout(final Context context, final int slot) {
        switch (slot) {
            case -1004: {
                this.placeAds(AdController.getTertiaryLayout(), AdDisplayUtil.dpToPx(context, DEFAULT_MARGIN_DP), 0, false, -1004, 1, AdDisplayUtil.dpToPx(context, 10.0f), AdDisplayUtil.dpToPx(context, 10.0f));
                break;
            }
            case -1003: {
                this.placeAds(AdController.getTertiaryLayout(), AdDisplayUtil.getScreenWidth((Activity) context) - AdDisplayUtil.dpToPx(context, DEFAULT_MARGIN_DP), 0, true, -1003, 1, AdDisplayUtil.dpToPx(context, 10.0f), AdDisplayUtil.dpToPx(context, 10.0f));
                break;
            }
            case -1002: {
                this.placeAds(AdController.getTertiaryLayout(), AdDisplayUtil.dpToPx(context, DEFAULT_MARGIN_DP), 0, true, -1002, 1, AdDisplayUtil.dpToPx(context, 10.0f), AdDisplayUtil.dpToPx(context, 10.0f));
                break;
            }
            case -1005: {
                this.placeAds(AdController.getTertiaryLayout(), AdDisplayUtil.getScreenWidth((Activity) context) - AdDisplayUtil.dpToPx(context, DEFAULT_MARGIN_DP), 0, false, -1005, 1, AdDisplayUtil.dpToPx(context, 10.0f), AdDisplayUtil.dpToPx(context, 10.0f));
                break;
            }
            default: {
                AdLogger.info(InterstitialManager.TAG, StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}) + slot);
                break;
            }
        }
    }

    static void trackAndShow(final BannerAdBase c, final int slot, final boolean trackEvent, final String extra, final Activity activity, final int placement, final boolean isVideoAd) {
        final boolean changeSlot = RemoteConfig.isVibrateEnabled() && c.hasPlacement(slot, placement);
        String trackSuffix = "";
        if ((RemoteConfig.isFilterEnabled() || isVideoAd) && changeSlot) {
            trackSuffix = StringDecoder.decodeA((byte) 18, new byte[]{},
                    new byte[]{});
        }
        if (trackEvent) {
            EventBridge.logEvent(StringDecoder.decodeB(new byte[]{},
                    (byte) 18, new byte[]{}), StringDecoder.decodeC(new byte[]{},
                    new byte[]{}, (byte) 18) + durationSuffix(placement));
        }
        EventBridge.logEvent(StringDecoder.decodeC(new byte[]{},
                new byte[]{}, (byte) 18), StringDecoder.decodeC(new byte[]{},
                new byte[]{}, (byte) 18) + durationSuffix(placement) + trackSuffix);
        AdLogger.debug(TAG, c.getAdKey() + StringDecoder.decodeC(new byte[]{},
                new byte[]{}, (byte) 18) + slot + StringDecoder.decodeB(new byte[]{},
                (byte) 18, new byte[]{}) + placement);
        if (placement == 2) {
            c.showBanner(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, placement);
        }
        if (placement == 7) {
            c.addToLayout(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, placement);
        }
        if (placement == 9) {
            c.layoutAt(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, placement);
        }
        if (placement == 6) {
            c.showBanner(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, placement);
        }
        if (!TextUtils.isEmpty(extra)) {
            if (placement == 0) {
                c.showBanner(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slot, placement);
            }
            if (placement == 8) {
                c.addToLayout(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slot, placement);
            }
            if (placement == 10) {
                c.layoutAt(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slot, placement);
            }
        }
        c.showForPlacement(activity, slot, placement, extra);
        if (AdController.isVisibleState(placement)) {
            AdController.onShown();
        }
        ActivityTracker.reportEvent(StringDecoder.decodeC(new byte[]{},
                new byte[]{}, (byte) 18), c.getAdKey());
    }

    private static String durationSuffix(final int placement) {
        return AdController.clickDuration(placement);
    }

    public static boolean isCooldownOver() {
        int intervalSec;
        try {
            intervalSec = Integer.parseInt(RemoteConfig.getStringOrDefault(StringDecoder.decodeB(new byte[]{},
                    (byte) 18, new byte[]{}), StringDecoder.decodeA((byte) 18,
                    new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            AdLogger.info(InterstitialManager.TAG, StringDecoder.decodeC(new byte[]{},
                    new byte[]{}, (byte) 18));
            intervalSec = 1;
        }
        final int intervalMs = intervalSec * 1000;
        AdLogger.warn(TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18,
                new byte[]{}) + intervalMs);
        final long currentTime = System.currentTimeMillis();
        if (currentTime < AdController.lastMarkMs + intervalMs) {
            AdLogger.info(TAG, String.format(StringDecoder.decodeC(new byte[]{},
                    new byte[]{}, (byte) 18), intervalMs));
            AdLogger.debug(TAG, StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18)
                    + intervalMs / 1000 + StringDecoder.decodeC(new byte[]{},
                    new byte[]{}, (byte) 18) + (AdController.lastMarkMs + intervalMs - currentTime) / 1000L
                    + StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}));
            return false;
        }
        AdLogger.debug(TAG, StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18)
                + intervalMs / 1000 + StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{})
                + (currentTime - AdController.lastMarkMs - intervalMs) / 1000L + StringDecoder.decodeB(new byte[]{},
                (byte) 18, new byte[]{}));
        return true;
    }

    public void loadAdsImpl(final Context context, final boolean force, final boolean silent, final boolean skipPolicy) {
        AdManager.runTask(new Runnable() {
            @Override
            public void run() {
                AdLogger.debug(StringDecoder.decodeB(new byte[]{}, (byte) 11, new byte[]{}),
                        StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 11)
                        + AdController.isFirstLoad);
                if (skipPolicy ? !InterstitialManager.this.isFirstLoad()
                        : !InterstitialManager.this.isFirstLoad() && LoadPolicy.shouldPreload()) {
                    final int[] ids = InterstitialManager.adIds;
                    int length = ids.length;
                    final boolean preloadSlots = Boolean.parseBoolean(RemoteConfig.getStringOrDefault(
                            StringDecoder.decodeA((byte) 11, new byte[]{}, new byte[]{}),
                            StringDecoder.decodeB(new byte[]{}, (byte) 11, new byte[]{})));
                    if (preloadSlots) {
                        try {
                            length = RemoteConfig.getIntOrDefault(StringDecoder.decodeB(new byte[]{}, (byte) 11,
                                    new byte[]{}), 0);
                            length = Math.min(length, ids.length);
                            AdLogger.debug(StringDecoder.decodeB(new byte[]{}, (byte) 11, new byte[]{}),
                                    StringDecoder.decodeA((byte) 11, new byte[]{}, new byte[]{}) + length);
                        } catch (Exception e) {
                            AdLogger.info(StringDecoder.decodeB(new byte[]{}, (byte) 11, new byte[]{}),
                                    e.getMessage());
                        }
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                AdLogger.warn(StringDecoder.decodeB(new byte[]{}, (byte) 11, new byte[]{}),
                                        StringDecoder.decodeA((byte) 11, new byte[]{}, new byte[]{})
                                        + InterstitialManager.adIds[i]);
                                InterstitialManager.this.addSlotLayout(context, InterstitialManager.adIds[i]);
                                InterstitialManager.this.showSlot((Activity) context, InterstitialManager.adIds[i], 1, null, true);
                            }
                        } else {
                            AdLogger.warn(StringDecoder.decodeB(new byte[]{}, (byte) 11, new byte[]{}),
                                    StringDecoder.decodeA((byte) 11, new byte[]{}, new byte[]{}));
                        }
                    }
                    InterstitialManager.this.placeAds(AdController.getTertiaryLayout(), 0, 0, false, -1001, 2,
                            AdDisplayUtil.getScreenWidth((Activity) context), AdDisplayUtil.getScreenHeight((Activity) context));
                    InterstitialManager.this.showPlacementChecked((Activity) context, -1001, 2, null, force, silent);
                    final int slotCount = length;
                    // Once loading is done, report the preloaded slots for the current activity
                    AdController.runWhenReady(new Runnable() {
                        @Override
                        public void run() {
                            if (preloadSlots) {
                                final Activity current = ActivityTracker.getCurrentActivity();
                                if (slotCount > 0) {
                                    for (int i = 0; i < slotCount; i++) {
                                        AdLogger.warn(StringDecoder.decodeB(new byte[]{}, (byte) 112, new byte[]{}),
                                                StringDecoder.decodeB(new byte[]{}, (byte) 112, new byte[]{})
                                                + InterstitialManager.adIds[i]);
                                        InterstitialManager.this.trackDisplays(current, InterstitialManager.adIds[i], 1);
                                    }
                                } else {
                                    AdLogger.warn(StringDecoder.decodeB(new byte[]{}, (byte) 112, new byte[]{}),
                                            StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 112));
                                }
                            }
                        }
                    });
                    return;
                }
                AdLogger.debug(StringDecoder.decodeB(new byte[]{}, (byte) 11, new byte[]{}),
                        StringDecoder.decodeA((byte) 11, new byte[]{}, new byte[]{})
                        + InterstitialManager.this.buildJson(-1001, 2));
                ActivityTracker.reportEvent(StringDecoder.decodeB(new byte[]{}, (byte) 11, new byte[]{}),
                        InterstitialManager.this.buildJson(-1001, 2));
                if (RemoteConfig.shouldResetLoadState()) {
                    AdController.setLoadState(0);
                }
            }
        });
    }

    public void attachAds(final Activity activity) {
        AdLogger.debug(InterstitialManager.TAG, StringDecoder.decodeC(new byte[]{},
                new byte[]{}, (byte) 18));
        if (this.started) {
            return;
        }
        this.started = true;
        this.cachedActivity = activity;
        for (final BannerAdBase c : AdManager.adHandlers.values()) {
            if (!c.isEnabled() && AdManager.currentState() != AssignState.FORCED) {
                continue;
            }
            AdLogger.debug(InterstitialManager.TAG, StringDecoder.decodeC(new byte[]{},
                    new byte[]{}, (byte) 18));
            c.attachActivity2(activity);
        }
        if (AdController.getTertiaryLayout() == null) {
            AdController.setRightLayout(new RelativeLayout(activity));
            if (!this.contentAdded) {
                this.contentAdded = true;
                activity.addContentView(AdController.getTertiaryLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        AdController.setExitCallback(this);
        AdController.setAdHelper(new DismissCallback(this, activity));
    }

    public boolean isFirstLoad() {
        return AdController.isFirstLoad;
    }

    public void showPlacement(final Activity activity, final int slot, final int placement, final String extra, final boolean logJson, final boolean trackEvent, final boolean forceShow) {
        AdLogger.debug(TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}) + slot
                + StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}) + placement
                + StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18) + extra);
        AdController.forceRefresh = false;
        this.requestedSlots.put(slot, Boolean.TRUE);
        if (!AdManager.isTimeAllowed()) {
            return;
        }
        if (!AdManager.isValidityOver()) {
            return;
        }
        if (placement == 0 && slot != -1000) {
            if (!isCooldownOver()) {
                return;
            }
            AdController.markRequested();
        }
        if (RemoteConfig.isSplashEnabled() && (placement == 0 || placement == 8 || placement == 10) && System.currentTimeMillis() - AdController.lastFullScreenShownMs < RemoteConfig.getThirtyLimit()) {
            AdLogger.error(TAG, StringDecoder.decodeA((byte) 18, new byte[]{},
                    new byte[]{}));
            return;
        }
        if (logJson) {
            AdLogger.debug(TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{})
                    + this.buildJson(slot, placement));
            ActivityTracker.reportEvent(StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}),
                    this.buildJson(slot, placement));
        }
        EventBridge.logEvent(StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18),
                StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18) + this.durationSuffix(placement));
        AdLogger.debug(TAG, StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}));
        if (RemoteConfig.getAdMode() == 4 && placement == 2) {
            AdLogger.debug(TAG, StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}));
            return;
        }
        if (RemoteConfig.getAdMode() == 0 && placement == 2) {
            final boolean changeSlotWithSearch = RemoteConfig.isVibrateEnabled() && (this.isPlacementReady(slot, 7) || this.isPlacementReady(slot, 9));
            if (RemoteConfig.isHistoryEnabled() && !this.isPlacementReady(slot, placement) && !changeSlotWithSearch && SessionScheduler.hasPendingSession()) {
                SessionScheduler.stopFirstReadySession();
                return;
            }
        }
        boolean useFallback = false;
        if (RemoteConfig.getAdMode() == 3 && placement == 2) {
            final int rand = new Random().nextInt(100);
            AdLogger.debug(TAG, StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}) + rand);
            if (RemoteConfig.getFallbackPercent() > rand) {
                useFallback = true;
            }
        }
        if (RemoteConfig.getAdMode() == 2 && placement == 2) {
            // Remember the request so retryPending() can replay it
            this.pendingActivity = this.cachedActivity;
            this.pendingSlot = slot;
            this.pendingPlacement = placement;
            this.pendingExtra = extra;
            this.pendingLogRequest = logJson;
            this.pendingTrackEvent = trackEvent;
        }
        if ((RemoteConfig.getAdMode() == 1 || useFallback) && placement == 2 && !forceShow) {
            if (!RemoteConfig.isHistoryEnabled()) {
                AdLogger.debug(TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}));
                if (SessionScheduler.hasPendingSession()) {
                    SessionScheduler.stopFirstReadySession();
                }
                return;
            }
            if (SessionScheduler.hasPendingSession()) {
                AdLogger.debug(TAG, StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18));
                SessionScheduler.stopFirstReadySession();
                return;
            }
        }
        if (RemoteConfig.getAdMode() == 2 && placement == 2 && !forceShow && SessionScheduler.hasPendingSession()) {
            SessionScheduler.stopFirstReadySession();
            return;
        }
        if (RemoteConfig.isVibrateEnabled()) {
            if ((placement == 2 || placement == 7 || placement == 9) && tryShowPrimary(activity, slot, placement, trackEvent, extra)) {
                return;
            }
            if ((placement == 0 || placement == 8 || placement == 10) && tryShowSecondary(activity, slot, placement, trackEvent, extra)) {
                return;
            }
        }
        if (AdManager.currentState() != AssignState.RANKED && AdManager.currentState() != AssignState.RANKED_ALTERNATE) {
            for (final BannerAdBase c2 : AdManager.adHandlers.values()) {
                final boolean changeSlotWithSearch = RemoteConfig.isVibrateEnabled() && placement == 2 && c2.hasPlacement(slot, 7);
                final boolean addToLayoutWithSearch = RemoteConfig.isVibrateEnabled() && placement == 0 && (c2.hasPlacement(slot, 8) || c2.hasPlacement(slot, 10));
                if (c2.hasPlacement(slot, placement) || changeSlotWithSearch || addToLayoutWithSearch || RemoteConfig.isFilterEnabled() || ((RemoteConfig.isSearchEnabled() || c2.isClicked()) && (placement == 0 || placement == 8 || placement == 10))
                        || (RemoteConfig.isMuteOn() && placement == 1) || (RemoteConfig.isVideoEnabled() && placement == 2) || (RemoteConfig.isPrivacyModeOn() && placement == 3)) {
                    try {
                        String trackSuffix = "";
                        if ((RemoteConfig.isFilterEnabled() || ((RemoteConfig.isSearchEnabled() || c2.isClicked()) && (placement == 0 || placement == 8 || placement == 10)) || (RemoteConfig.isMuteOn() && placement == 1) || (RemoteConfig.isVideoEnabled() && placement == 2) || (RemoteConfig.isPrivacyModeOn() && placement == 3)) && (c2.hasPlacement(slot, placement) || changeSlotWithSearch || addToLayoutWithSearch)) {
                            trackSuffix = StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{});
                        }
                        EventBridge.logEvent(StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18),
                                StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18)
                                + this.durationSuffix(placement) + trackSuffix);
                        AdLogger.debug(InterstitialManager.TAG, c2.getAdKey() + StringDecoder.decodeB(new byte[]{},
                                (byte) 18, new byte[]{}));
                        if (!TextUtils.isEmpty(extra)) {
                            c2.showBanner(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slot, placement);
                        }
                        c2.showForPlacement(activity, slot, placement, extra);
                        if (placement == 2) {
                            AdController.onShown();
                        }
                        ActivityTracker.reportEvent(StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18),
                                c2.getAdKey());
                    } catch (NullPointerException e) {
                        AdLogger.info(InterstitialManager.TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18,
                                new byte[]{}));
                    } catch (NoClassDefFoundError e2) {
                        AdLogger.info(InterstitialManager.TAG, StringDecoder.decodeC(new byte[]{}, new byte[]{},
                                (byte) 18));
                    }
                    return;
                }
            }
        } else {
            final ArrayList<RankedItem> adNames = AdManager.getRewardAds();
            if (this.requestedSlots.get(slot) == null || !this.requestedSlots.get(slot)) {
                AdLogger.debug(TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{})
                        + String.valueOf(this.requestedSlots.get(slot)));
                return;
            }
            for (int i = 0; i < adNames.size(); ++i) {
                final RankedItem adName = adNames.get(i);
                AdLogger.debug(TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{})
                        + adName.getName());
                // Any failure while showing this ad is logged and the next one is tried
                try {
                    final BannerAdBase c2 = AdManager.adHandlers.get(adName.getName());
                    final boolean vibrateWithSearch = RemoteConfig.isVibrateEnabled() && placement == 2 && c2.hasPlacement(slot, 7);
                    final boolean vibrateWithLayout = RemoteConfig.isVibrateEnabled() && placement == 0 && (c2.hasPlacement(slot, 8) || c2.hasPlacement(slot, 10));
                    if (c2 != null && (c2.hasPlacement(slot, placement) || vibrateWithSearch || vibrateWithLayout || RemoteConfig.isFilterEnabled() || ((RemoteConfig.isSearchEnabled() || c2.isClicked()) && (placement == 0 || placement == 8 || placement == 10))
                            || (RemoteConfig.isMuteOn() && placement == 1) || (RemoteConfig.isVideoEnabled() && placement == 2) || (RemoteConfig.isPrivacyModeOn() && placement == 3)) && c2.isEnabled()) {
                        String trackSuffix = "";
                        if (RemoteConfig.isFilterEnabled() || ((RemoteConfig.isSearchEnabled() || c2.isClicked()) && (placement == 0 || placement == 8 || placement == 10)) || (RemoteConfig.isMuteOn() && placement == 1) || (RemoteConfig.isVideoEnabled() && placement == 2) || (RemoteConfig.isPrivacyModeOn() && placement == 3)) {
                            if (c2.hasPlacement(slot, placement) || vibrateWithSearch || vibrateWithLayout) {
                                trackSuffix = StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{});
                            }
                        }
                        if (trackEvent) {
                            EventBridge.logEvent(StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}),
                                    StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18)
                                    + this.durationSuffix(placement));
                        }
                        EventBridge.logEvent(StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18),
                                StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18)
                                + this.durationSuffix(placement) + trackSuffix);
                        AdLogger.debug(TAG, StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}) + slot
                                + StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}) + placement);
                        if (!TextUtils.isEmpty(extra)) {
                            c2.showBanner(AdController.getTertiaryLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slot, placement);
                        }
                        c2.showForPlacement(activity, slot, placement, extra);
                        if (placement == 2) {
                            AdController.onShown();
                        }
                        adName.recordHit();
                        ActivityTracker.reportEvent(StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18),
                                adName.getName());
                        return;
                    }
                } catch (Exception e4) {
                    AdLogger.info(StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}), e4.getMessage());
                }
            }
        }
        EventBridge.logEvent(StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}),
                StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18) + this.durationSuffix(placement));
        if (placement == 2) {
            AdLogger.debug(InterstitialManager.TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{})
                    + this.buildJson(-1001, 2));
            ActivityTracker.reportEvent(StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18),
                    this.buildJson(-1001, 2));
        }
    }

    public void trackDisplays(final Activity activity, final int slot, final int placement) {
        try {
            AdLogger.info(StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}),
                    StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}));
            if (slot == -1) {
                this.requestedSlots.clear();
            }
            for (final BannerAdBase entry : AdManager.adHandlers.values()) {
                AdLogger.info(StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}),
                        StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}) + entry.getAdKey());
                entry.trackDisplay(activity, slot, placement);
            }
        } catch (Exception e) {
            AdLogger.info(InterstitialManager.TAG, StringDecoder.decodeC(new byte[]{}, new byte[]{},
                    (byte) 18) + e.getMessage());
        }
    }

    public void loadAdsWithOptions(final Context context, final boolean force, final boolean silent) {
        this.loadAdsImpl(context, force, silent, false);
    }

    public void loadAds(final Context context, final boolean silent) {
        this.loadAdsWithOptions(context, silent, false);
    }

    public void placeAds(final RelativeLayout parent, final int x, final int y, final boolean top, final int slot, final int placement, final int width, final int height) {
        if (parent != null) {
            for (final BannerAdBase c : AdManager.adHandlers.values()) {
                AdLogger.info(InterstitialManager.TAG, StringDecoder.decodeB(new byte[]{},
                        (byte) 18, new byte[]{}) + c.getAdKey());
                final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.width = width;
                param.height = height;
                if (top) {
                    param.setMargins(x, y, 0, 0);
                } else {
                    param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    param.setMargins(x, 0, 0, y);
                }
                c.showBanner(parent, param, slot, placement);
            }
        }
    }

    public void placeAdsAt(final int x, final int y, final boolean top, final int slot, final int placement, final int width, final int height) {
        if (AdController.getTertiaryLayout() != null) {
            this.placeAds(AdController.getTertiaryLayout(), x, y, top, slot, placement, width, height);
        }
    }

    public void showSlot(final Activity activity, final int slot, final int placement, final String extra, final boolean logJson) {
        this.showPlacementChecked(activity, slot, placement, extra, logJson, false);
    }

    public void showPlacementChecked(final Activity activity, final int slot, final int placement, final String extra, final boolean logJson, final boolean trackEvent) {
        this.showPlacement(activity, slot, placement, extra, logJson, trackEvent, false);
    }

    /** Takes every slot ad off the screen (OverlayFacade.hideOverlay). */
    public void hide(final Activity activity) {
        this.trackDisplays(activity, -1, -1);
    }

    public void resumeAds(final Activity a) {
        if (!this.paused && this.started) {
            for (final BannerAdBase controller : AdManager.adHandlers.values()) {
                controller.initAds(a);
            }
        }
    }

    protected String buildJson(final int slot, final int placement) {
        try {
            final JSONObject object = new JSONObject();
            object.put(StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}), "");
            object.put(StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}), placement + 1);
            object.put(StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}), slot + 1);
            return object.toString();
        } catch (Exception e) {
            AdLogger.info(InterstitialManager.TAG, StringDecoder.decodeB(new byte[]{}, (byte) 18,
                    new byte[]{}) + e.getMessage());
            return "";
        }
    }

    public boolean isPlacementReady(final int slot, final int placement) {
        AdLogger.debug(TAG, StringDecoder.decodeA((byte) 18, new byte[]{}, new byte[]{}) + slot
                + StringDecoder.decodeB(new byte[]{}, (byte) 18, new byte[]{}) + placement);
        if ((!RemoteConfig.isFilterEnabled() && (!RemoteConfig.isSearchEnabled() || (placement != 0 && placement != 8 && placement != 10)) && (!RemoteConfig.isMuteOn() || placement != 1) && (
                !RemoteConfig.isVideoEnabled() || (placement != 2 && placement != 7)) && (!RemoteConfig.isPrivacyModeOn() || placement != 3))) {
            for (final BannerAdBase c : AdManager.adHandlers.values()) {
                if (c.isClicked() && (placement == 0 || placement == 8 || placement == 10)) {
                    return true;
                }
            }
            for (final BannerAdBase k : AdManager.adHandlers.values()) {
                if (k.hasPlacement(slot, placement) && (k.isEnabled() || AdManager.currentState() == AssignState.FORCED)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void retryPending() {
        AdLogger.debug(TAG, StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18));
        if (RemoteConfig.getAdMode() == 2) {
            AdLogger.debug(TAG, StringDecoder.decodeC(new byte[]{}, new byte[]{}, (byte) 18));
            this.showPlacement(this.pendingActivity, this.pendingSlot, this.pendingPlacement, this.pendingExtra, this.pendingLogRequest, this.pendingTrackEvent, true);
        }
    }
}
