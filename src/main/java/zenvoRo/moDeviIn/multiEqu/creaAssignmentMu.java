package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.sdk.AppLovinSdk;

import app.ads.overlay.BannerAdBase;
import app.ads.overlay.RankedItem;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

/**
 * The registry of the ad code: one adapter per network (loadAdapters), the priorities the game registered
 * (loadCounts) and the weighted rotation over them (adCache), the activity, the pick mode, the gates and the
 * main-thread executors. Its other names (AdRegistry, AdCoordinator, AdOverlayManager, AdStateHolder, SdkState,
 * AdManager here, sdk.mediation.manager.AdRegistry, client.sdk.manager.AdManagerBase, app.ads.manager.AssignManager
 * and ManagerBase) are subclasses without members of their own.
 */
public class creaAssignmentMu {
    private static final String TAG = "creaAssignmentMu";

    /** The adapters by network name; adControllers and controllers are the same map. */
    public static final Map<String, BannerAdBase> adHandlers = new LinkedHashMap<>();
    public static final Map<String, BannerAdBase> adControllers = adHandlers;
    public static final Map<String, BannerAdBase> controllers = adHandlers;
    /** The priority of each network that the game registered (AdManager.registerSession). */
    public static final Map<String, Integer> loadCounts = new LinkedHashMap<>();
    /** The weighted rotation over the networks' priorities; priorityRegistry is the same store. */
    public static RankedEntryStore adCache = new RankedEntryStore();
    public static RankedEntryStore priorityRegistry = adCache;

    public static Activity currentActivity;
    /** The host, as the cache start-up (StartupTask) and the full-screen init (DeviceInitTask) take it. */
    public static HostActivity context;
    public static HostActivity uiHost;

    /** The game's priorities are in force (AdManager.toggle). */
    public static boolean enabled;
    /** Debug switch: every network is used whether enabled or not. */
    public static boolean flagged;
    /** Ads may load while the app is in the background. */
    public static boolean background;
    /** The install came from the source the cache start-up waits for. */
    public static boolean matchedSource;
    /** The host is paused. */
    public static boolean paused;
    /** The ad SDK has finished initialising. */
    public static boolean sdkReady;
    /** Ads shown since the start. */
    public static int attempts;

    private static Handler mainHandler;

    private static Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    static String getLogTag() {
        return TAG;
    }

    /** Brings back the ranks kept from an earlier run and initialises the ad SDK. */
    public static void init() {
        for (RankedItem item : adCache.getSavedNormalized()) {
            adCache.putValue(item.getName(), item.getRank());
        }
        Context ctx = currentActivity;
        if (ctx == null) return;
        AppLovinSdk.getInstance(ctx).initializeSdk(configuration -> {
            sdkReady = true;
            Logger.debug(TAG, "ad SDK ready, country " + configuration.getCountryCode());
            showIfAllowed(currentActivity);
        });
    }

    /** One adapter for each network the ad SDK carries. */
    public static Map<String, BannerAdBase> loadAdapters(Activity activity) {
        Map<String, BannerAdBase> adapters = new LinkedHashMap<>();
        for (MaxMediatedNetworkInfo network : AppLovinSdk.getInstance(activity).getAvailableMediatedNetworks()) {
            adapters.put(network.getName(), new BannerAdBase(network.getName(), activity));
        }
        return adapters;
    }

    /** Once the SDK is ready and the host is in front, every enabled network preloads its full-screen ads. */
    public static void showIfAllowed(Activity activity) {
        if (activity != null) currentActivity = activity;
        if (!isTimeAllowed() || !isValidityOver() || currentActivity == null) return;
        for (BannerAdBase ad : adHandlers.values()) {
            if (ad.isEnabled()) {
                ad.show2(currentActivity);
                ad.showAd2(currentActivity);
            }
        }
    }

    /** The retry limit the remote configuration sets for the adapters. */
    public static void saveRetryCount() {
        int retries = RemoteConfig.getRetryCount();
        if (retries > 0) BannerAdBase.setMaxRetries(retries);
    }

    public static AssignState getMode() {
        if (flagged) return AssignState.FORCED;
        if (enabled) return AssignState.RANKED;
        return adCache.getMainNormalized().isEmpty() ? AssignState.DEFAULT : AssignState.RANKED_ALTERNATE;
    }

    public static AssignState getAssignState() {
        return getMode();
    }

    public static AssignState currentState() {
        return getMode();
    }

    /** The rotation for full-screen, unlock and app-open ads. */
    public static ArrayList<RankedItem> getVideoAds() {
        return adCache.getMainNormalized();
    }

    /** The rotation for banners. */
    public static ArrayList<RankedItem> getRankedItems() {
        return adCache.getAlternateNormalized();
    }

    /** The rotation for slot and placement ads. */
    public static ArrayList<RankedItem> getRewardAds() {
        return adCache.getCachedNormalized();
    }

    /** The rotation for the cache ads (CacheAssignment). */
    public static ArrayList<RankedItem> getSplashAds() {
        return adCache.getTempNormalized();
    }

    /** The rotation of the ranks as kept in storage. */
    public static ArrayList<RankedItem> getSavedAds() {
        return adCache.getSavedNormalized();
    }

    /** Ads may be requested: the ad SDK is ready. */
    public static boolean isTimeAllowed() {
        return sdkReady;
    }

    /** Ads may be shown: the host is not paused. */
    public static boolean isValidityOver() {
        return !paused;
    }

    public static void incrementAttempts() {
        attempts++;
    }

    public static void dumpLogs() {
        Logger.debug(TAG, "mode " + getMode() + ", shown " + attempts + ", priorities " + loadCounts + ", networks "
                + adHandlers.keySet());
    }

    /** Runs the task now on the main thread, else posts it there. */
    public static void runOnUi(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main().post(task);
        }
    }

    public static void runOnUiDelayed(Runnable task, int delayMs) {
        main().postDelayed(task, delayMs);
    }

    public static void runTask(Runnable task) {
        runOnUi(task);
    }

    public static void post(Runnable task) {
        main().post(task);
    }

    public static void post(Runnable task, long delayMs) {
        main().postDelayed(task, delayMs);
    }

    public static void onActivityCreated(Activity activity) {
        currentActivity = activity;
    }

    public static void onActivityResumed(Activity activity) {
        currentActivity = activity;
        paused = false;
        showIfAllowed(activity);
    }
}
