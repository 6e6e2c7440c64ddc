/*
 * Counts user interactions (steps, clicks, scrolls, touches, views, swipes and sessions) in one
 * shared instance, saving each counter to RemoteConfig, and most increments emit an EventHub event
 * carrying the new total. When the instance is built, it attaches the current activity if
 * PlatformBridge returns one. attachContext loads every counter and both milestone flags from
 * RemoteConfig, then runs initialize once. Step and click thresholds, milestones and day rewards
 * fire only after a context has been attached. onEventRecorded keeps its own saved submit counter
 * and emits a named event on each of its first three calls.
 */
package zenvoRo.functorPerformance.textClFlush;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import priveTro.StringDecoder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.resources.storage.RemoteConfig;
import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import zenvoRo.passBenefitBit.bandReference.InstallStats;
import zenvoRo.passBenefitBit.bandReference.analytics.EventHub;

public class UsageTracker {
	
	/**
	 * Tag passed to each Logger.debug call in the class.
	 */
	private static final String LOG_TAG = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	/**
	 * These constants are decoded once, at class load. The *Key values name RemoteConfig entries,
	 * and the *Message values are passed as action ids to EventHub and EventBridge.
	 */
	public static final String dayCountKey = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
			(byte) -51);
	public static final String pageKey = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
			new byte[]{});
	public static final String clickKey = StringDecoder.decodeKeyLast(new byte[]{},
			new byte[]{}, (byte) -51);
	public static final String scrollCountKey = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	public static final String touchKey = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
			new byte[]{});
	public static final String viewCountKey = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	public static final String swipeKey = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
			(byte) -51);
	public static final String launchKey = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
			(byte) -51);
	public static final String viewKey = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	public static final String milestoneOneFlagKey = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	public static final String milestoneTwoFlagKey = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	public static final String submitKey = StringDecoder.decodeKeyLast(new byte[]{},
			new byte[]{}, (byte) -51);
	public static final String dayOneMessage = StringDecoder.decodeKeyLast(new byte[]{},
			new byte[]{}, (byte) -51);
	public static final String dayTwoMessage = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
			new byte[]{});
	public static final String daySevenMessage = StringDecoder.decodeKeyLast(new byte[]{},
			new byte[]{}, (byte) -51);
	public static final String pageOneMessage = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	public static final String pageTwoMessage = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
			new byte[]{});
	public static final String pageThreeMessage = StringDecoder.decodeKeyLast(new byte[]{},
			new byte[]{}, (byte) -51);
	public static final String pageFiveMessage = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	public static final String clickFiveMessage = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
			new byte[]{});
	public static final String clickSevenMessage = StringDecoder.decodeKeyFirst((byte) -51,
			new byte[]{}, new byte[]{});
	public static final String clickTenMessage = StringDecoder.decodeKeyLast(new byte[]{},
			new byte[]{}, (byte) -51);
	public static final String milestoneOneMessage = StringDecoder.decodeKeyLast(new byte[]{},
			new byte[]{}, (byte) -51);
	public static final String milestoneTwoMessage = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
			new byte[]{});

	/**
	 * Weak, so this static singleton does not keep an activity alive. It stays null until
	 * attachContext accepts a context, and a null value blocks the threshold checks.
	 */
	private WeakReference<Context> contextRef;
	private int stepCount = 0;
	private int clickCount = 0;
	private int scrollCount = 0;
	private int touchCount = 0;
	private int viewCount = 0;
	private int swipeCount = 0;
	private int sessionCount = 0;
	/**
	 * initialized is set by attachContext and blocks a second attach. initStarted lets the body of
	 * initialize run at most once.
	 */
	private boolean initialized = false;
	private boolean initStarted = false;
	/**
	 * Copies of the saved flags, so each milestone fires at most once, even across restarts.
	 */
	private boolean milestoneOneDone = false;
	private boolean milestoneTwoDone = false;
	
	/**
	 * Must run after the counters are loaded; called any earlier, the checks would see zeros.
	 */
	private void initialize() {
		if (!initStarted) {
			initStarted = true;
			checkFirstMilestone();
			checkSecondMilestone();
			grantDailyReward();
		}
	}
	
	public static UsageTracker getInstance() { 
		return SingletonHolder.INSTANCE; 
	}

	// Fires a one-time event on day 1, 2 and 6 after install
	private void grantDailyReward() {
		// Holds the highest day marker already handled (2, 3 or 7), so each branch fires at most
		// once. Days 3 to 5 and anything past 6 fire nothing.
		int lastDayCount = RemoteConfig.getInt(dayCountKey, 0);
		long nowTime = System.currentTimeMillis();

		long installTime = InstallStats.getInstallTime();
		// Integer division gives whole days, using 86,400,000 ms per day. Installed 30 hours ago:
		// 108,000,000 / 86,400,000 = 1, and with lastDayCount 0 < 2 the day-one action fires and 2
		// is stored. A second call the same day sees 2 < 2 and does nothing.
		long dayNum = (nowTime - installTime) / (1000 * 60 * 60 * 24);
		if (dayNum == 1 && lastDayCount < 2) {
			runAction(dayOneMessage);
			EventBridge.recordEvent(dayOneMessage, "");
			RemoteConfig.setInt(dayCountKey, 2);
		} else if (dayNum == 2 && lastDayCount < 3) {
			runAction(dayTwoMessage);
			EventBridge.recordEvent(dayTwoMessage, "");
			RemoteConfig.setInt(dayCountKey, 3);

		} else if (dayNum == 6 && lastDayCount < 7) {
			runAction(daySevenMessage);
			EventBridge.recordEvent(daySevenMessage, "");
			RemoteConfig.setInt(dayCountKey, 7);
		}

	}

	
	private void checkFirstMilestone() {
		int launchCount = InstallStats.getLaunchCount();
		
		// Needs at least two launches and two steps. The flag is set both in memory and in
		// RemoteConfig so the milestone cannot repeat.
		if (!milestoneOneDone && launchCount >= 2 && stepCount >= 2) {
			dispatchAction(milestoneOneMessage);
			EventBridge.recordEvent(milestoneOneMessage, "");
			milestoneOneDone = true;
			RemoteConfig.setFlag(milestoneOneFlagKey,true);
			Logger.debug(LOG_TAG, milestoneOneMessage);
		}
	}

	/**
	 * Used for milestones and for step and click thresholds. Day rewards go through runAction
	 * instead.
	 */
	private void dispatchAction(String actionId) {
		EventHub.emitNameEvent(actionId);
	}

	/**
	 * A new SimpleDateFormat is built on each call because that class is not thread-safe. The
	 * pattern is decoded and the default locale is used.
	 */
	private String formatTime(long timeMillis) {
		return new SimpleDateFormat(StringDecoder.decodeKeyMiddle(new byte[]{},
				(byte) -51, new byte[]{}), Locale.getDefault())
				.format(new Date(timeMillis));
	}

	private void runAction(String actionId) {
		EventHub.emitTrackedStringEvent(actionId);
	}
	
	private void checkSecondMilestone() {
		int launchCount = InstallStats.getLaunchCount();
		
		// Same rule as the first milestone, but it needs at least five clicks instead of two
		// steps.
		if (!milestoneTwoDone && launchCount >= 2 && clickCount >= 5) {
			dispatchAction(milestoneTwoMessage);
			EventBridge.recordEvent(milestoneTwoMessage, "");
			milestoneTwoDone = true;
			RemoteConfig.setFlag(milestoneTwoFlagKey,true);
			Logger.debug(LOG_TAG, milestoneTwoMessage);
		}
	}
	
	public void attachContext(Context ctx) {
		// A null context or a second attach only logs a warning, and the counters stay as they
		// are.
		if (initialized || ctx == null) {
			Logger.warn(StringDecoder.decodeKeyFirst((byte) -51,
					new byte[]{}, new byte[]{}));
			return;
		}

		this.contextRef = new WeakReference<>(ctx);
		// Each counter defaults to 0 when no value is saved, so counts carry over across process
		// restarts.
		this.stepCount = RemoteConfig.getInt(pageKey, 0);
		this.clickCount = RemoteConfig.getInt(clickKey, 0);
		this.scrollCount = RemoteConfig.getInt(scrollCountKey, 0);
		this.touchCount = RemoteConfig.getInt(touchKey, 0);
		this.viewCount = RemoteConfig.getInt(viewCountKey, 0);
		this.swipeCount = RemoteConfig.getInt(swipeKey, 0);
		this.sessionCount = RemoteConfig.getInt(launchKey, 0);
		this.milestoneOneDone = RemoteConfig.getFlag(milestoneOneFlagKey, false);
		this.milestoneTwoDone = RemoteConfig.getFlag(milestoneTwoFlagKey, false);
		this.initialized = true;

		int launches = InstallStats.getLaunchCount();
		// The format gets five arguments in this order: launches, steps, clicks, and the two
		// milestone flags.
		Logger.debug(LOG_TAG, String.format(Locale.CHINA,
				StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
						new byte[]{}),
				launches,
				this.stepCount,
				this.clickCount,
				this.milestoneOneDone,
				this.milestoneTwoDone));

		initialize();
	}
	
	public void onStepIncrement() {
		// The count is saved before the context check, so steps taken while unattached are kept. A
		// later attachContext reloads the same value.
		stepCount++;
		RemoteConfig.setInt(pageKey, stepCount);

		if (!initialized || contextRef == null) {
			Logger.debug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -51,
					new byte[]{}, new byte[]{}));
			return;
		}

		// Runs after the increment, so the second step itself can meet the stepCount >= 2 rule.
		checkFirstMilestone();

		String triggerAction = "";
		// Only counts 1, 2, 3 and 5 fire an action. For example, going from 4 to 5 fires
		// pageFiveMessage, while 4 and anything above 5 only log.
		if (stepCount == 1) {
			triggerAction = pageOneMessage;
		} else if (stepCount == 2) {
			triggerAction = pageTwoMessage;
		} else if (stepCount == 3) {
			triggerAction = pageThreeMessage;
		} else if (stepCount == 5) {
			triggerAction = pageFiveMessage;
		} else {
			Logger.debug(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
					new byte[]{}) + stepCount);
		}

		// An empty triggerAction means no threshold matched.
		if (!TextUtils.isEmpty(triggerAction)) {
			dispatchAction(triggerAction);
			EventBridge.recordEvent(triggerAction, "");
		}
	}
	
	public void onActionIncrement() {
		clickCount++;
		RemoteConfig.setInt(clickKey, clickCount);


		// Emitted before the context check, so every click is reported even while unattached.
		EventHub.emitRankEvent(clickCount);
		if (!initialized || contextRef == null) {
			Logger.debug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -51,
					new byte[]{}, new byte[]{}));
			return;
		}

		checkSecondMilestone();

		String triggerAction = "";
		// With at least two launches, the fifth click can fire both milestone two and
		// clickFiveMessage in the same call.
		switch (clickCount) {
			case 5:
				triggerAction = clickFiveMessage;
				break;
			case 7:
				triggerAction = clickSevenMessage;
				break;
			case 10:
				triggerAction = clickTenMessage;
				break;
			default:
				Logger.debug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -51,
						new byte[]{}, new byte[]{}) + clickCount);
				break;
		}

		if (!TextUtils.isEmpty(triggerAction)) {
			dispatchAction(triggerAction);
			EventBridge.recordEvent(triggerAction, "");
		}
	}

	public void onSessionStart() {
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -51));
		// Each session also counts as a step, so the first session can fire pageOneMessage once
		// attached.
		sessionCount++;
		RemoteConfig.setInt(launchKey, sessionCount);
		EventHub.emitCounterEvent(sessionCount);
		onStepIncrement();
	}
	
	public void onEventRecorded(String eventId) {
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{},
				new byte[]{}, (byte) -51) + eventId);

		// A null or empty id is logged and then ignored, without counting a submit.
		if (TextUtils.isEmpty(eventId)) {
			return;
		}

		EventHub.emitSessionEvent(eventId);

		// Read from RemoteConfig on each call rather than kept in a field. The first call goes
		// from 0 to 1 and emits the first named event; from the fourth call on, the count is only
		// logged and saved.
		int submits = RemoteConfig.getInt(submitKey, 0);
		submits += 1;
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{},
				new byte[]{}, (byte) -51) + submits);
		RemoteConfig.setInt(submitKey, submits);
		switch (submits) {
			case 1:
				EventHub.emitNamedEvent(StringDecoder.decodeKeyFirst((byte) -51, new byte[]{},
						new byte[]{}));
				break;
			case 2:
				EventHub.emitNamedEvent(StringDecoder.decodeKeyFirst((byte) -51, new byte[]{},
						new byte[]{}));
				break;
			case 3:
				EventHub.emitNamedEvent(StringDecoder.decodeKeyFirst((byte) -51, new byte[]{},
						new byte[]{}));
				break;
		}
	}
	
	/**
	 * The scroll, swipe, touch and view counters all follow this pattern: no context check, save
	 * the new total, then emit it.
	 */
	public void onScrollIncrement() {
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51,
				new byte[]{}));
		scrollCount++;
		RemoteConfig.setInt(scrollCountKey, scrollCount);
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -51, new byte[]{}));
		EventHub.emitIntEvent(scrollCount);
	}
	
	public void onSwipeIncrement() {
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
				(byte) -51));
		swipeCount++;
		RemoteConfig.setInt(swipeKey, swipeCount);
		EventHub.emitFlagEvent(swipeCount);
	}
	
	public void onTouchIncrement() {
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -51,
				new byte[]{}, new byte[]{}));
		touchCount++;
		RemoteConfig.setInt(touchKey, touchCount);
		EventHub.emitTimerEvent(touchCount);
	}
	
	public void onViewIncrement() {
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
				(byte) -51));
		viewCount++;
		Logger.debug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -51,
				new byte[]{}, new byte[]{}) + viewCount);
		RemoteConfig.setInt(viewCountKey, viewCount);
		
		EventHub.emitCountEvent(viewCount);
	}

	/**
	 * Package-private and reached through the holder. With no current activity it logs an error,
	 * and the tracker stays unattached until attachContext gets a non-null context.
	 */
	UsageTracker() {
		Activity act = PlatformBridge.getCurrentActivity();
		if (act != null) {
			attachContext(act);
		} else {
			Logger.error(StringDecoder.decodeKeyFirst((byte) -51, new byte[]{},
					new byte[]{}),
					StringDecoder.decodeKeyLast(new byte[]{},
					new byte[]{}, (byte) -51));
		}
	}
}
