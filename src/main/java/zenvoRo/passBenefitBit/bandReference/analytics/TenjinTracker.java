/*
 * Sends install, event, purchase and retention signals to the TenjinSDK through static methods.
 * getSdk lazily creates one shared SDK instance from the current activity and the app token that
 * initialize reads, so initialize should run first. Until an activity exists, every tracking call
 * quietly does nothing. onActivityStart drives the per-start work: startAttribution connects and
 * may request attribution once per process, then trackRetentionDay counts calendar-day returns in
 * ConfigStore. Event sends are gated by RemoteConfig and by string flags read from InstallState.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.tenjin.android.TenjinSDK;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.resources.storage.ConfigStore;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;
import app.feature.session.SessionState;
import zenvoRo.passBenefitBit.bandReference.InstallState;
import zenvoRo.passBenefitBit.bandReference.rvalueIlDer.DeviceIdStore;

public class TenjinTracker {
    private static final String LOG_TAG;
    private static final int TIMEOUT_MS = 1000;
    public static final String DAY2_KEY;
    public static final String DAY3_KEY;
    public static final String DAY4_KEY;
    /**
     * 一天
     */
    public static final long ONE_DAY_MS = 86400000L;
    public static final String DAY5_KEY;
    /**
     * Stays 0 until startAttribution first requests attribution; any nonzero value blocks further
     * requests for the rest of the process.
     */
    private static long attributionRequestTime;
    public static final String TRANSACTION_KEY;
    /**
     * Starts empty and is filled by getSdk from the SDK; checkEnabled treats an empty value as
     * disabled.
     */
    private static String customerUserId;
    public static final String ATTRIBUTION_KEY;
    /**
     * Written by initialize from InstallState, then replaced on each checkEnabled call by the
     * RemoteConfig result.
     */
    private static boolean enabled;
    public static final String DAY2_EVENT;
    public static final String DAY3_EVENT;
    public static final String DAY4_EVENT;
    public static final String RETENTION_CHECK_KEY;
    public static final String CUSTOM_EVENT_KEY;
    public static final String PURCHASE_TRACK_KEY;
    public static final String PURCHASE_KEY;
    /**
     * Read by getSdk only when it first creates the SDK. Because the instance is cached, setting
     * this after that point has no effect.
     */
    public static String appToken = "";
    public static final String RETENTION_KEY;
    public static final String RETENTION_COUNT_KEY;
    public static final String FIRST_RUN_KEY;
    public static final String RETENTION_DAY_KEY;
    public static final String ENABLED_KEY;
    /**
     * Assigned right after getInstance succeeds. If a later setup step in getSdk throws, that call
     * returns null, but later calls return this cached instance.
     */
    public static TenjinSDK sdkInstance = null;
    static boolean initialized = false;

    /**
     * Delay for the runnable posted in requestAttribution, and the minimum time since startTime
     * before attribution info is requested.
     */
    private static long attributionDelayMs = 5000;
    /**
     * Reference point for requestAttribution's elapsed-time check. While it is 0, the interval
     * equals the current epoch millis, which is far above the 5000 ms delay, so the check passes.
     */
    static long startTime = 0;

    static {
        // All key and event-name constants are built once at class load by StringDecoder, each
        // with the key byte -74.
        LOG_TAG = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        DAY2_KEY = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{});
        DAY3_KEY = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        DAY4_KEY = StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{});
        DAY5_KEY = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{});
        TRANSACTION_KEY = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        ATTRIBUTION_KEY = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        DAY2_EVENT = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        DAY3_EVENT = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        DAY4_EVENT = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);

        RETENTION_CHECK_KEY = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        CUSTOM_EVENT_KEY = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        PURCHASE_TRACK_KEY = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{});
        PURCHASE_KEY = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        RETENTION_KEY = StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{});
        RETENTION_COUNT_KEY = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        FIRST_RUN_KEY = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{});
        RETENTION_DAY_KEY = StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{});
        ENABLED_KEY = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74);
        // Empty until getSdk runs, so checkEnabled returns false before an SDK exists.
        customerUserId = "";
    }

    /**
     * Reads the app token and the enabled flag, then registers the event hub
     * listeners.
     *
     * @param application The application.
     * @param isFirst     The first run flag.
     */
    public static void initialize(Application application, boolean isFirst) {
        // Read the app token and the enable flag from the install state.
        appToken = InstallState.stlRegisterRobust(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74));
        // parseBoolean gives true only for "true" in any letter case; null or any other stored
        // value leaves tracking disabled.
        enabled = Boolean.parseBoolean(InstallState.stlRegisterRobust(ENABLED_KEY));
        // Register listeners with the event hub.
        EventHub.addEventObjectListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new AdImpressionConsumer());
        EventHub.addNameListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new TenjinEventForwarder());
        EventHub.addStringHandler(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new ConditionalEventConsumer());
        EventHub.addLevelListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new IntegerSignalHandler());
        EventHub.addCounterListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new IntegerForwarder());
        EventHub.addGroupListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new TenjinEventConsumer());
        EventHub.addPurchaseListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new EventObjectForwarder());
        EventHub.addSessionListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new StringConsumer());
        EventHub.addNamedListener(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), new StringForwarder());

    }

    /**
     * Has no body, like onActivityResume and onActivityPause; per-start work happens only in
     * onActivityStart.
     */
    public static void onActivityCreate(Activity activity, Application context, boolean isFirst) {

    }

    public static void onActivityResume(Activity activity) {

    }

    /**
     * Returns the cached instance, or builds one from the current foreground activity. It returns
     * null when there is no activity or when setup throws, and every caller skips its send on
     * null.
     */
    static TenjinSDK getSdk() {
        if (sdkInstance != null) {
            return sdkInstance;
        }
        Activity activity = PlatformBridge.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        try {
            sdkInstance = TenjinSDK.getInstance(activity, appToken);
            sdkInstance.appendAppSubversion(InstallState.getSubversion());
            sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);
            // Set customer's user ID.
            sdkInstance.setCustomerUserId(DeviceIdStore.getDeviceId());
            // Reads the id back from the SDK rather than reusing the device id, so the stored
            // value matches what the SDK reports.
            customerUserId = sdkInstance.getCustomerUserId();

            // Publishes the SDK's installation id and customer id to EventHub as session data, so
            // other listeners can read them.
            EventHub.setSession(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{}), sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());
            return sdkInstance;
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Sends only when RemoteConfig.isMaintenanceOn returns true. It differs from
     * trackEventSilently only by the debug log.
     */
    public static void trackEvent(String s) {
        Logger.debug(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{}) + s);
        if (RemoteConfig.isMaintenanceOn()) {
            TenjinSDK tenjin = getSdk();
            if (tenjin != null) {
                tenjin.eventWithName(s);
            }
        }
    }

    /**
     * Uses a persisted counter that defaults to 1. Calls one and two store 2 and 3. Call three
     * reads 3, may send the day-3 and day-4 events, and stores 4. From then on the count is 4,
     * which is above 3, so the method returns before writing and does nothing more.
     */
    public static void trackRetentionEvents() {
        try {
            String key = TenjinTracker.RETENTION_CHECK_KEY;
            int retentionCheckCount = ConfigStore.getInt(key, 1);
            Logger.info(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74) + retentionCheckCount);
            if (retentionCheckCount > 3) {
                Logger.info(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74));
                return;
            }
            if (retentionCheckCount == 3) {
                Logger.info(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}));
                // The constant is the receiver of equals, so a null value from InstallState
                // compares false instead of throwing.
                if (StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}).equals(InstallState.stlRegisterRobust(DAY3_KEY))) {
                    TenjinSDK tenjin = getSdk();
                    if (tenjin != null) {
                        tenjin.eventWithName(DAY3_EVENT);
                    }
                    Logger.info(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}));
                }
                // The day-4 event needs three things: extended tracking, the stored boolean flag
                // being true, and a matching DAY4_KEY value.
                if (InstallState.isExtendedTrackingEnabled()) {
                    Logger.info(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}) + ConfigStore.readBoolean(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), false));
                    boolean flag = ConfigStore.readBoolean(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), false);
                    if (flag && StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}).equals(InstallState.stlRegisterRobust(DAY4_KEY))) {
                        TenjinSDK tenjin = getSdk();
                        if (tenjin != null) {
                            tenjin.eventWithName(TenjinTracker.DAY4_EVENT);
                        }
                        Logger.info(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}));
                    }
                }
            }
            // Runs even when no event was sent, so the counter advances on every call until it
            // passes 3. If an earlier step throws, this write is skipped.
            ConfigStore.putInt(key, retentionCheckCount + 1);
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }
    }

    public static void onActivityPause(Activity activity) {

    }

    /**
     * Sends a purchase only when the InstallState value for TRANSACTION_KEY equals the constant
     * string; otherwise it logs a warning and returns.
     */
    public static void trackPurchase(PurchaseEvent info) {
        String transactionFlag = InstallState.stlRegisterRobust(TRANSACTION_KEY);
        if (!StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}).equals(transactionFlag)) {
            Logger.warn(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74));
            return;
        }

        Logger.info(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{}));
        TenjinSDK tenjin = getSdk();
        if (tenjin != null) {
            // Passes the event's id, currency, amount, value and name, with the quantity fixed at
            // 1.
            tenjin.transaction(info.id, info.currency, 1, info.amount, info.value, info.name);
        }

    }

    /**
     * Stops early if a required class cannot be loaded or if no SDK is given.
     */
    private static void requestAttribution(TenjinSDK tenjin, Activity activity) {
        Logger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74));
        try {
            try {
                // Class.forName throws ClassNotFoundException when the named class is missing from
                // the app. Returning here keeps the attribution call from running without it.
                Class.forName(StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}));
            } catch (final ClassNotFoundException e) {
                Logger.error(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{}));
                return;
            }
            if (tenjin == null) {
                Logger.error(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{}));
                return;
            }

            final long interval = (System.currentTimeMillis() - startTime);
            // Post a task for the activity after attributionDelayMs.
            new android.os.Handler().postDelayed(
                    new ActivityRunnable(activity),
                    attributionDelayMs);
            if (interval < attributionDelayMs) {
                Logger.warn(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}));
                return;
            }
            // Reached only when at least attributionDelayMs has passed since startTime. For
            // example, with the 5000 ms delay, an interval of 2000 ms returns above instead.
            tenjin.getAttributionInfo(new AttributionHandler());
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Recomputes the flag each time from RemoteConfig and a non-empty customerUserId. With
     * checkDay set, it also requires SessionState.isRecent.
     */
    static boolean checkEnabled(boolean checkDay) {
        enabled = RemoteConfig.getBoolean(ENABLED_KEY, false) && !TextUtils.isEmpty(customerUserId);
        if (checkDay) {
            return enabled && SessionState.isRecent();
        } else {
            return enabled;
        }
    }

    /**
     * Connects the SDK on every start. It requests attribution only when no install id is stored
     * and no request was made in this process.
     */
    public static void startAttribution(Activity activity) {
        try {
            TenjinSDK tenjin = getSdk();
            if (tenjin != null) {
                tenjin.connect();
                String installId = ConfigStore.getString(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), "");
                Logger.debug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}) + installId);
                if (TextUtils.isEmpty(installId) && attributionRequestTime == 0) {
                    // Set before the request, so the request is not repeated in this process even
                    // if requestAttribution returns early.
                    attributionRequestTime = System.currentTimeMillis();
                    requestAttribution(tenjin, activity);
                }
            }
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }
    }

    public static void trackEventSilently(String eventName) {
        if (RemoteConfig.isMaintenanceOn()) {
            TenjinSDK tenjin = getSdk();
            if (tenjin != null) {
                tenjin.eventWithName(eventName);
            }
        }
    }

    public static void onActivityStart(Activity activity) {
        startAttribution(activity);
        trackRetentionDay(activity);
    }

    /**
     * Tracks the first day change after the first recorded start, at most once. The day count
     * defaults to 1, and once it reaches 2 every later call returns immediately.
     */
    private static void trackRetentionDay(Activity activity) {
        try {
            String key = RETENTION_COUNT_KEY;
            Long firstTime = ConfigStore.getLong(key, 0L);
            String key1 = RETENTION_DAY_KEY;
            int retentionDayCount = ConfigStore.getInt(key1, 1);
            if (retentionDayCount >= 2) {
                Logger.info(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}));
                return;
            }
            Long firstRun = System.currentTimeMillis();
            // On the very first start no timestamp exists, so the current time is stored and the
            // same-day branch below is taken.
            if (firstTime == 0) {
                ConfigStore.putLong(key, firstRun);
                firstTime = firstRun;
            }
            boolean isToday = InstallState.isSameDay(firstRun, firstTime);
            if (isToday) {
                Logger.info(LOG_TAG, StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}));
                // Each same-day start copies another stored boolean into FIRST_RUN_KEY, so the
                // last value seen on the first day decides the day-2 check.
                ConfigStore.putBoolean(FIRST_RUN_KEY, ConfigStore.readBoolean(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74), false));
                return;
            } else {
                Logger.info(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{}));
                // For example, a count of 1 becomes 2 on the first start that falls on a different
                // day from the stored timestamp.
                int retentionDay = retentionDayCount + 1;
                if (retentionDay == 2 && ConfigStore.readBoolean(FIRST_RUN_KEY, false) && (StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{}).equals(InstallState.stlRegisterRobust(DAY2_KEY)))) {
                    Logger.info(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74));
                    TenjinSDK tenjin = getSdk();
                    if (tenjin != null) {
                        tenjin.eventWithName(DAY2_EVENT);
                    }
                    Logger.debug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -74));
                }
                // The count is saved as 2 whether or not the day-2 event was sent, so the event
                // gets only this one chance.
                ConfigStore.putInt(key1, retentionDay);
                ConfigStore.putLong(key, firstRun);
            }
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
        }
    }
}
