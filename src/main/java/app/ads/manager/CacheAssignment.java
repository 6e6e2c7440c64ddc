/*
 * Picks a ready banner ad from AssignManager's shared handler map and starts it on the UI thread,
 * and replays deferred start-up and event work later. useAvailableAd first checks hasAvailableAd,
 * the retry policy or cache mode, then on the UI thread tries runCacheChecks, and then either the
 * first usable handler in map order or the first usable ranked splash item. Two static flags hold
 * deferred work that runPending replays: prepare and beginStartup set startupStarted, and
 * handleFunctionalityEvent and onLoadBlocked set functionalityPending.
 */
package app.ads.manager;

import android.annotation.SuppressLint;

import priveTro.StringDecoder;

import app.ads.overlay.RankedItem;
import app.ads.overlay.BannerAdBase;

import java.util.ArrayList;
import java.util.List;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.functorPerformance.textClFlush.UsageTracker;
import app.ads.util.log.AppLog;
import app.sdk.bridge.cache.CacheMode;
import app.sdk.bridge.SdkBridge;
import zenvoRo.moDeviIn.multiEqu.AssignState;
import zenvoRo.moDeviIn.multiEqu.BestScoreSelector;
import zenvoRo.moDeviIn.multiEqu.CacheSyncTask;
import zenvoRo.moDeviIn.multiEqu.ConfigHolder;
import zenvoRo.moDeviIn.multiEqu.GainFunction;
import zenvoRo.moDeviIn.multiEqu.StartupTask;
import zenvoRo.moDeviIn.multiEqu.ZeroValueFunction;

public class CacheAssignment extends ManagerBase {

    /**
     * handleFunctionalityEvent waits 2000 ms before QueueFlusher when the source matched, and 5000
     * ms before CacheSyncTask when it did not.
     */
    private static final int SHORT_DELAY_MS = 2000;
    private static final int LONG_DELAY_MS = 5000;

    private static String LOG_TAG = StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47);

    /**
     * When false, the closing log in useAvailableAd fires whatever RetryPolicy reports.
     */
    private static boolean retryEnabled = true;

    /**
     * This class never sets it back to false, so once set, every later runPending call reruns
     * beginStartup.
     */
    public static boolean startupStarted = false;

    /**
     * This class never clears it either, so every later runPending call repeats
     * handleFunctionalityEvent.
     */
    public static boolean functionalityPending = false;

    @SuppressLint("NamingConventionWarning")
    public static void useAvailableAd() {
        AppLog.debug(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
        // The check passes if a handler is ready now, or if retry or cache mode may still produce
        // one. It returns without posting anything only when all three are false.
        boolean valid = hasAvailableAd() || RetryPolicy.isActive() || CacheMode.isActive();
        if (!valid) {
            AppLog.debug(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
            return;
        }

        AppLog.debug(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
        // The selection and all changes to ad state run in a Runnable posted through
        // AssignManager.runOnUi, not on the caller's thread.
        AssignManager.runOnUi(new Runnable() {
            @Override
            public void run() {
                AppLog.debug(getLogTag(), StringDecoder.decodeByteFirst((byte) -48, new byte[]{}, new byte[]{}));

                // In cache mode runCacheChecks runs first. A true result stops the run, and false
                // falls through to normal selection.
                if (CacheMode.isActive() && runCacheChecks()) {
                    return;
                }
                // Outside the two ranked modes, handlers are tried in the map's iteration order
                // and the first usable one wins.
                if (AssignManager.getMode() != AssignState.RANKED && AssignManager.getMode() != AssignState.RANKED_ALTERNATE) {
                    for (BannerAdBase ad : AssignManager.adHandlers.values()) {
                        // Ineligible handlers are always skipped. An eligible but disabled handler
                        // is still used in FORCED mode.
                        if (!ad.isEligible() || (!ad.isEnabled() && AssignManager.getMode() != AssignState.FORCED)) {
                            continue;
                        }

                        AppLog.warn(getLogTag(), StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -48, new byte[]{}) + ad.getAdKey() + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) -48));
                        // Resets the ad, zeroes its price, posts an event with its key, starts a
                        // usage session and counts an attempt. The return means at most one ad
                        // starts per call.
                        ad.reset();
                        ad.setPrice(0.0);
                        EventBridge.post(StringDecoder.decodeByteFirst((byte) -48, new byte[]{}, new byte[]{}), ad.getAdKey());
                        UsageTracker.getInstance().onSessionStart();
                        AssignManager.incrementAttempts();
                        return;
                    }
                } else {
                    // The ranked list sets the order here, and each item's name is its key into
                    // adHandlers. A name with no handler gives null and is skipped. Because the
                    // mode is one of the ranked ones on this branch, the handler must be enabled.
                    ArrayList<RankedItem> items = AssignManager.getSplashAds();
                    for (int i = 0; i < items.size(); i++) {
                        RankedItem item = items.get(i);
                        AppLog.info(getLogTag(), StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) -48) + item.getName());
                        BannerAdBase ad = AssignManager.adHandlers.get(item.getName());
                        if (ad != null && ad.isEligible() && ad.isEnabled()) {
                            ad.reset();
                            ad.setPrice(0.0);
                            EventBridge.post(StringDecoder.decodeByteFirst((byte) -48, new byte[]{}, new byte[]{}), ad.getAdKey());
                            UsageTracker.getInstance().onSessionStart();
                            // Only the ranked path records a hit, on the item whose ad was
                            // started.
                            item.recordHit();
                            AssignManager.incrementAttempts();
                            return;
                        }
                    }
                }

                    // Reached only when no handler was started. The log fires if retry is turned
                    // off here or RetryPolicy is inactive.
                    if (!retryEnabled || !RetryPolicy.isActive()) {
                        AppLog.info(getLogTag(), StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) -48));
                    }

                }
        });
    }


    @SuppressLint("NamingConventionWarning")
    public static void onConstructed() {
    }

    public static void applyState(boolean enabled) {
    }

    private static void reserved() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void beginStartup() {
        AppLog.warn(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
        // Set before StartupTask is posted, so a later runPending starts up again.
        startupStarted = true;
        AssignManager.runOnUi(new StartupTask());

        // The SDK is initialized only if SdkBridge reports it is not yet initialized.
        if (!SdkBridge.isInitialized()) {
            AppLog.warn(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
            SdkBridge.initialize(true, 1000);
        }
    }


    @SuppressLint("NamingConventionWarning")
    public static void onTemporaryChain() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void handleFunctionalityEvent() {
        // Without a matched source the event is marked pending and a CacheSyncTask runs after
        // LONG_DELAY_MS. With a match a QueueFlusher runs after SHORT_DELAY_MS, and the pending
        // flag is left as it is.
        if (!AssignManager.matchedSource) {
            AppLog.info(StringDecoder.decodeByteFirst((byte) 47, new byte[]{}, new byte[]{}), StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47));
            functionalityPending = true;
            AppLog.debug(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
            AssignManager.runOnUiDelayed(new CacheSyncTask(), LONG_DELAY_MS);
        } else {
            AssignManager.runOnUiDelayed(new QueueFlusher(), SHORT_DELAY_MS);
        }

    }

    public static void reportMessage(String source) {
        AppLog.debug(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
        // Posts an event with a null payload, then sends two SdkBridge tracking calls. Only the
        // second carries the caller's source.
        EventBridge.post(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47), null);

        SdkBridge.track(StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
        SdkBridge.trackWithValue(StringDecoder.decodeByteFirst((byte) 47, new byte[]{}, new byte[]{}), source);
    }

    /**
     * Replays deferred work in a fixed order: start-up first, then the functionality event.
     */
    public static void runPending() {
        AppLog.info(StringDecoder.decodeByteFirst((byte) 47, new byte[]{}, new byte[]{}), StringDecoder.decodeByteFirst((byte) 47, new byte[]{}, new byte[]{}));
        if (startupStarted) {
            beginStartup();
        }
        AppLog.info(StringDecoder.decodeByteFirst((byte) 47, new byte[]{}, new byte[]{}), StringDecoder.decodeByteFirst((byte) 47, new byte[]{}, new byte[]{}));
        if (functionalityPending) {
            handleFunctionalityEvent();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void onReset() {
    }

    public static boolean hasAvailableAd() {
        // Locks on the class object, so concurrent callers of this method run one at a time. The
        // Runnable in useAvailableAd does not take this lock.
        synchronized (CacheAssignment.class) {
            AppLog.debug(LOG_TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47) + AssignManager.adHandlers.size());
            for (BannerAdBase ad : AssignManager.adHandlers.values()) {
                AppLog.warn(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}) + ad.getAdKey() + StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}) + ad.isEnabled());

                // Each handler gets three tests, and every test requires it to be enabled or the
                // mode to be FORCED: eligible; or preloading in cache mode; or available in cache
                // mode. The first handler that passes any test returns true. An empty map returns
                // false.
                if (ad.isEligible() && (ad.isEnabled() || AssignManager.getMode() == AssignState.FORCED)) {
                    AppLog.warn(LOG_TAG, ad.getAdKey() + StringDecoder.decodeByteFirst((byte) 47, new byte[]{}, new byte[]{}));
                    return true;
                }
                if (CacheMode.isActive() && ad.isPreloading() && (ad.isEnabled() || AssignManager.getMode() == AssignState.FORCED)) {
                    AppLog.warn(LOG_TAG, ad.getAdKey() + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47));
                    return true;
                }
                if (CacheMode.isActive() && ad.isAvailable() && (ad.isEnabled() || AssignManager.getMode() == AssignState.FORCED)) {
                    AppLog.warn(LOG_TAG, ad.getAdKey() + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47));
                    return true;
                }
            }
            AppLog.debug(LOG_TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47));
            return false;
        }
    }

    /**
     * Returns the same tag as getTag.
     */
    public static String getLogTag() {
        return LOG_TAG;
    }

    public static String getTag() {
        return LOG_TAG;
    }

    /** The cache ads could not load now (AdLoadRunnable): they load on the next functionality event. */
    public static void onLoadBlocked() {
        AppLog.debug(LOG_TAG, "cache ads blocked until the next functionality event");
        functionalityPending = true;
    }

    /** AdManager.setUp: the cache start-up runs with the next AdManager.init (runPending). */
    public static void prepare() {
        startupStarted = true;
    }

    /**
     * Builds three ConfigHolders in a fixed order, each pairing a name, a scoring function in
     * secondary and an action on the ad in primary. It hands them to BestScoreSelector.selectBest
     * as an array, and the returned boolean tells useAvailableAd whether to stop.
     */
    private static boolean runCacheChecks() {
        List<ConfigHolder> configHolders = new ArrayList<>();

        ConfigHolder temp = new ConfigHolder();
        temp.name = StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47);
        // The first holder scores with GainFunction. Its action resets the ad and zeroes its
        // price, the same steps the normal selection path takes.
        temp.secondary = new GainFunction();
        temp.primary = new Options() {
            @Override
            public void accept(BannerAdBase ad) {
                AppLog.warn(getLogTag(), ad.getAdKey() + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) -44));
                ad.reset();
                ad.setPrice(0.0);
            }
        };
        configHolders.add(temp);

        ConfigHolder fill = new ConfigHolder();
        fill.name = StringDecoder.decodeByteFirst((byte) 47, new byte[]{}, new byte[]{});
        // The second holder scores by getRatio2. Its action releases the ad and zeroes its floor
        // price.
        fill.secondary = new ZeroValueFunction() {
            @Override
            public Double apply(BannerAdBase ad) {
                return ad.getRatio2();
            }
        };
        fill.primary = new Options() {
            @Override
            public void accept(BannerAdBase ad) {
                AppLog.warn(getLogTag(), ad.getAdKey() + StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) -44));
                ad.releaseAd();
                ad.setFloorPrice(0.0);
            }
        };
        configHolders.add(fill);

        ConfigHolder low = new ConfigHolder();
        low.name = StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{});
        // The third holder scores by getRatio. Its action posts a load task and zeroes the eCPM.
        low.secondary = new ZeroValueFunction() {
            @Override
            public Double apply(BannerAdBase ad) {
                return ad.getRatio();
            }
        };
        low.primary = new Options() {
            @Override
            public void accept(BannerAdBase ad) {
                AppLog.warn(getLogTag(), ad.getAdKey() + StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -44, new byte[]{}));
                ad.postLoadTask();
                ad.setEcpm(0.0);
            }
        };
        configHolders.add(low);

        AppLog.debug(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
        // The array is sized to the list, so it holds exactly the three holders in insertion
        // order.
        ConfigHolder[] configs = configHolders.toArray(new ConfigHolder[configHolders.size()]);
        if (!BestScoreSelector.selectBest(configs, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 47))) {
            AppLog.debug(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 47, new byte[]{}));
            return false;
        }
        return true;
    }

}
