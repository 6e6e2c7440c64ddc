/*
 * Drives a set of banner ad handlers, held in the inherited handler map, through the host
 * activity's lifecycle, and gates startup behind session checks. init binds the activity and
 * registers a lifecycle callback. It then runs one-time base initialization and rebuilds the
 * handler map. Once setUp has set the ready flag, init also flushes pending work in the overlay,
 * scheduler and cache helpers. applyPriorities enables or disables handlers from a key-to-priority
 * map, and several other operations are posted to the UI thread as task objects.
 */
package client.sdk.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import java.util.Map;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import client.sdk.util.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;
import client.base.common.runtime.LoadMonitor;
import client.base.common.ListenerRegistry;
import client.base.common.device.ScreenUtil;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;
import zenvoRo.passBenefitBit.bandReference.PairCallback;
import zenvoRo.moDeviIn.multiEqu.ClearCacheTask;
import zenvoRo.moDeviIn.multiEqu.RankedEntryStore;
import zenvoRo.moDeviIn.multiEqu.StateCheckTask;
import zenvoRo.moDeviIn.multiEqu.StopTask;
import zenvoRo.moDeviIn.multiEqu.StringPairForwarder;
import zenvoRo.moDeviIn.multiEqu.ToggleTask;

public class AdManager extends AdManagerBase {

	private static String logTag = "zenvoRo.moDeviIn.multiEqu.operatorGenericPr";
	private static final long timeoutMillis = 5_000l;
	/**
	 * One shared instance, so the listener that init adds is the same object that setUp later
	 * removes.
	 */
	private static final PairCallback lifecycleCallback = new StringPairForwarder();
	/**
	 * Set only by setUp; init checks it before flushing pending overlay, scheduler and cache work.
	 */
	public static boolean isReady;
	/**
	 * Guards initOnce so that the base initialization runs at most once per process.
	 */
	private static boolean started;
	public static boolean enabledFlag;
	
	// Shows through the controller only when the remote value matches the expected one.
	public static void showPrompt(Context context) {
		String configValue = RemoteConfig.getStringOrDefault(StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
		if (StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}).equals(configValue)) {
			LogUtil.debug(logTag, StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}));
			ControllerProvider.getController().loadAdsWithOptions(context, true, true);
		}
	}

	/**
	 * Gates are checked in a fixed order: an unverified session, then a static enabled state on
	 * BannerAdBase, then an unfinished cooldown. Each failing gate logs, records a tracked event
	 * and returns early, so a later gate runs only if every earlier one has passed.
	 */
	public static void runStartup(Context context) {
		if (!AppSessionManager.checkVerified()) {
			LogUtil.debug(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
			AdConfigManager.getInstance().trackFormatted(context, StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}));
			return;
		}
		LogUtil.debug(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
		if ( BannerAdBase.isEnabled2()) {
			LogUtil.error(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
			AdConfigManager.getInstance().trackFormatted(context, StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}));
			return;
		}
		if (!AppSessionManager.isCooldownOver()) {
			LogUtil.error(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
			AdConfigManager.getInstance().trackFormatted(context, StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}));
			return;
		}
		// The value depends on the manifest orientation and is stored as a property before the
		// branch below, so both outcomes see it.
		String orientationValue = ScreenUtil.isManifestLandscape() ? StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117) : StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{});
		EventBridge.setProperty(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117), orientationValue);
		// With active tasks, only a check is started and showPrompt is skipped. Otherwise the
		// event is tracked, a property is cleared to an empty string, and showPrompt runs.
		if (AppSessionManager.hasActiveTasks()) {
			LogUtil.debug(logTag, StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}));
			AppSessionManager.startCheck();
		} else {
			AdConfigManager.getInstance().trackFormatted(context, StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
			EventBridge.setProperty(StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), "");
			LogUtil.debug(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
			showPrompt(context);
		}
	}

	// Enables handlers with a positive priority and marks the one with the lowest priority as shown.
	public static void applyPriorities(Map<String, Integer> priorities) {
		// A null or empty map only logs; no handler or registry entry is changed.
		if (priorities == null || priorities.size() == 0) {
			LogUtil.debug(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117));
		} else {
			BannerAdBase lowestHandler = null;
			int lowestPriority = Integer.MAX_VALUE;

			for (String key : priorities.keySet()) {
				int priority = priorities.get(key);
				try {
					// The priority goes into the registry for every key, including keys with no
					// handler, because this write happens before the handler lookup.
					RankedEntryStore registry = AdManagerBase.priorityRegistry;
					if (registry != null) {
						registry.putValue(key, priority);
					}
					BannerAdBase ah = adHandlers.get(key);
					if (ah == null) {
						continue;
					}
					// A zero or negative priority disables the handler and keeps it out of the
					// lowest-priority selection.
					if (priority <= 0) {
						LogUtil.debug(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117) + ah.getAdKey());
						ah.setEnabled2(false);
						continue;
					}
					LogUtil.debug(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117) + ah.getAdKey());
					// The activation sequence runs only for handlers that are not yet enabled, so
					// applying the same map again does not repeat it. The overlay layout is hidden
					// before the handler's own calls, and each call receives the current activity.
					if (!ah.isEnabled()) {
						ah.setEnabled2(true);
						AdManagerBase.showIfAllowed(currentActivity);
						LoadingOverlay.hideLayoutFor(ah);
						ah.showAd3(currentActivity);
						ah.show2(currentActivity);
						ah.showAd2(currentActivity);
						ah.attachActivity(currentActivity);
						ah.prepareSlot(currentActivity);
						ah.loadAd2(currentActivity);
						ah.bindActivity(currentActivity);
						ah.load(currentActivity);
						ah.configureView(currentActivity);
						ah.show(currentActivity);
						ah.startWithActivity(currentActivity);
						ah.attachActivity2(currentActivity);
					}
					// The strict comparison keeps the first key seen on a tie. Example: for {a:3,
					// b:1, c:2} iterated in that order, a is marked first, then b takes over and a
					// is unmarked, and c (2 is not below 1) changes nothing. The result depends on
					// the map's iteration order.
					if (priority < lowestPriority) {
						if (lowestHandler != null) {
							lowestHandler.markShown(false);
						}
						ah.markShown(true);
						lowestHandler = ah;
						lowestPriority = priority;
						LogUtil.debug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117) + ah.getAdKey());
					}
				} catch (Exception e) {
					LogUtil.warn(StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), e.getMessage());
				}
			}
		}
	}

	@SuppressLint ("NamingConventionWarning")
	public static
	void clearCache() {
		// Posted through runOnUi instead of being run on the calling thread.
		AdManagerBase.runOnUi(new ClearCacheTask());
	}

	public static
	void onPause() {
		LogUtil.debug(logTag, StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}) + currentActivity);
		// Set before the handlers are notified; resumeAll clears it again.
		paused = true;
		for (BannerAdBase ah : AdManagerBase.adHandlers.values()) {
			ah.onPrepare();
		}
	}

	public static
	void onStart() {
		LogUtil.debug(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117) + currentActivity);
		for (BannerAdBase ah : AdManagerBase.adHandlers.values()) {
			ah.onDetach();
		}
	}

	public static
	void disableAll() {
		for (BannerAdBase ah : AdManagerBase.adHandlers.values()) {
			ah.setEnabled2(false);
		}
	}

	private static
	void reloadEntries() {
		// The map is cleared first, so if loadAdapters throws, it stays empty and the failure is
		// only logged as a warning.
		AdManagerBase.adHandlers.clear();
		try {
			AdManagerBase.adHandlers.putAll(loadAdapters(currentActivity));
			// Runs only after the adapters have loaded successfully.
			LoadingOverlay.flushHints();
		} catch (Exception e) {
			LogUtil.warn(StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), e.getMessage());
		}
	}

	@SuppressLint ("NamingConventionWarning")
	public static
	void toggle(boolean enabled, int scale) {
		LogUtil.debug(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}) + enabled + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117) + scale);
		// The arguments are captured in the task and applied when it runs through runOnUi.
		AdManagerBase.runOnUi(new ToggleTask(enabled, scale));
	}

	public static
	void onStop() {
		LogUtil.debug(logTag, StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}) + currentActivity);
		for (BannerAdBase ah : AdManagerBase.adHandlers.values()) {
			ah.onRelease();
		}
	}

	@SuppressLint ("NamingConventionWarning")
	public static
	void registerSession(String key, int rank) {
		AdManagerBase.runOnUi(new RegisterSessionTask(key, rank));
	}

	public static
	void initOnce() {
		// started is set before AdManagerBase.init runs, so a nested or repeated call returns
		// here.
		if (started) {
			return;
		}

		started = true;
		LogUtil.debug(StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
		AdManagerBase.init();
	}

	public static
	void postNotice() {
		AdManagerBase.runOnUi(new StopTask());
	}

	public static
	void resumeAll() {
		// The retry count is saved before the paused flag is cleared and the handlers resume.
		saveRetryCount();
		LogUtil.debug(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117) + currentActivity);
		paused = false;
		for (BannerAdBase ah : AdManagerBase.adHandlers.values()) {
			ah.resumeAll();
		}
	}

	public static
	String getLogTag() {
		return logTag;
	}

	public static
	void init(@NonNull Activity activity) {
		// @NonNull is not enforced at runtime, so a null activity is rejected explicitly before
		// any state changes.
		if (activity == null) {
			throw new NullPointerException(StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}));
		}
		// Added on every init call; setUp removes it once setup is complete.
		ListenerRegistry.addListener(lifecycleCallback);
		currentActivity = activity;
		LogUtil.debug(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117) + currentActivity);

		// currentActivity is set above before initOnce and reloadEntries, because loadAdapters
		// receives it when the map is rebuilt.
		initOnce();
		reloadEntries();
		LogUtil.debug(StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}));
		LoadMonitor.setLoadListener(new StateCheckTask());
		if (adHandlers != null) {
			LogUtil.debug(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
			for (BannerAdBase ah : AdManagerBase.adHandlers.values()) {
				ah.onAdRemoved();
			}
		} else {
			LogUtil.debug(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)117));
		}
		// Runs on every init call, whether or not setUp has been called.
		AdManagerBase.showIfAllowed(activity);
		// pending work only runs once setUp() has been called
		if (!isReady) {
			return;
		}
		// Pending work is flushed in a fixed order: overlay, then scheduler, then cache helper.
		LoadingOverlay.refresh();
		RobustScheduler.runPendingActions();
		LogUtil.debug(StringDecoder.decodeKeyFirst((byte)117, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)117, new byte[]{}));
		CacheAssistant.runPending();
	}

	/**
	 * Prepares the three helpers and then marks the manager ready. Pending work is not flushed
	 * here; the next init call does that.
	 */
	public static
	void setUp() {
		saveRetryCount();
		LoadingOverlay.prepare();
		RobustScheduler.prepare();
		CacheAssistant.prepare();
		isReady = true;
		ListenerRegistry.removeListener(lifecycleCallback);
	}
	
}
