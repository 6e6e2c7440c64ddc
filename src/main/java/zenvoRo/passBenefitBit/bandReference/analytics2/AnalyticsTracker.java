/*
 * Sends design events to GameAnalytics through one eagerly built instance, which its constructor
 * registers with CallbackDispatcher. initialize must run first: it reads key, secret and build
 * strings through instAssert, sets the build label and starts the SDK. Until then
 * isTrackingEnabled is false, so each track call only logs. Only trackEventWithDetail passes names
 * through sanitizeId; the other methods send the event name unchanged, and trackError never sends
 * anything.
 */
package zenvoRo.passBenefitBit.bandReference.analytics2;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.LogHelper;
import zenvoRo.passBenefitBit.bandReference.instAssert;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;

public class AnalyticsTracker extends AnalyticsBase {
    private static final String LOG_TAG = ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{});
    public static final String EVENT_VALUE_SEPARATOR = ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126);
    public static final String DESIGN_EVENT_LOG = ByteStrings.decodeWithLeadingKey((byte)126,new byte[]{},new byte[]{});
    public static final String DETAIL_EVENT_LOG = ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126);
    public static final String SECONDARY_LOG = ByteStrings.decodeWithLeadingKey((byte)126,new byte[]{},new byte[]{});
    public static final String SANITIZE_LOG = ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{});
    public static final String MESSAGE_LOG = ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{});
    public static final String ERROR_LOG = ByteStrings.decodeWithLeadingKey((byte)126,new byte[]{},new byte[]{});
    public static final String TRACK_LOG = ByteStrings.decodeWithLeadingKey((byte)126,new byte[]{},new byte[]{});
    public static final String EVENT_LOG = ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126);
    /**
     * Created during class initialization, so the constructor and its registration run once, on
     * first use of the class.
     */
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Set only by initialize, and only when key and secret are both non-empty; nothing resets it.
     */
    private boolean initialized = false;
    private AnalyticsTracker() {
        CallbackDispatcher.register(ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126), this);
    }
    // Replaces every character outside the allowed set with '_'.
    public static String sanitizeId(String id) {
        // A null or empty id logs an error and yields "", which trackEventWithDetail treats as no
        // detail.
        if (TextUtils.isEmpty(id)) {
            LogHelper.error(LOG_TAG, ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126));
            return "";
        }
        String allowedChars = ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{});
        String sanitized = id;
        // Each character of the original id is tested alone against allowedChars. A bad character
        // is replaced at every position in sanitized the first time it is seen, so a later repeat
        // of it logs again but changes nothing.
        for (int i = 0; i < id.length(); i++) {
            String currentChar = String.valueOf(id.charAt(i));
            if (!allowedChars.contains(currentChar)) {
                LogHelper.debug(LOG_TAG, ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}) + currentChar);
                sanitized = sanitized.replace(id.charAt(i), '_');
            }
        }
        LogHelper.debug(LOG_TAG, ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}) + sanitized);
        return sanitized;
    }
    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }
    @Override
    public void trackDesignEvent(String what, String value) {
        LogHelper.debug(LOG_TAG, ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126));
        // value is ignored; only the raw, unsanitized event name is sent.
        if (isTrackingEnabled(what)) {
            GameAnalytics.addDesignEvent(what);
        }
    }
    @Override
    public void trackEventWithDetail(String event, String detail) {
        LogHelper.debug(LOG_TAG, ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}));
        // The gate tests the raw event name, while the name actually sent is the sanitized
        // realEvent.
        if (isTrackingEnabled(event)) {
            // Details longer than 32 characters are cut to their first 31: a 40-character detail
            // ends up 31 long, while one of exactly 32 is kept whole.
            if (!TextUtils.isEmpty(detail) && detail.length() > 32) {
                detail = detail.substring(0, 31);
            }
            // A null detail becomes "" here, so the event name is then sent alone without the
            // joining string.
            detail = sanitizeId(detail);
            LogHelper.debug(LOG_TAG, ByteStrings.decodeWithLeadingKey((byte)126,new byte[]{},new byte[]{}) + detail);
            String realEvent = sanitizeId(event);
            GameAnalytics.addDesignEvent(TextUtils.isEmpty(detail) ? realEvent : realEvent + ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}) + detail);
            LogHelper.info(LOG_TAG, ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}) + (TextUtils.isEmpty(detail) ? realEvent : realEvent + ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}) + detail));
        }
    }
    @Override
    public void trackDesignEventWithValue(String event, long points) {
        LogHelper.debug(LOG_TAG, ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126));
        if (isTrackingEnabled(event)) {
            // points is appended as text to the event name, not sent as a numeric value as in
            // trackEventWithInt.
            GameAnalytics.addDesignEvent(event + ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126) + points);
        }
    }
    @Override
    public void trackSimpleEvent(String event, String points) {
        LogHelper.debug(LOG_TAG, ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}));
        if (isTrackingEnabled(event)) {
            // points is ignored; only the event name is sent.
            GameAnalytics.addDesignEvent(event);
        }
    }
    @Override
    public void initialize(Activity activity) {
        LogHelper.debug(LOG_TAG, ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126));
        try {
            String key = instAssert.stlRegisterRobust(ByteStrings.decodeWithLeadingKey((byte)126,new byte[]{},new byte[]{}));
            String secret = instAssert.stlRegisterRobust(ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}));
            if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(secret))) {
                // The flag is set before the package lookup and SDK calls, so it stays true even
                // if one of them throws into the catch below.
                this.initialized = true;
                String buildSuffix = instAssert.stlRegisterRobust(ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}));
                int subversion = instAssert.getSubversion();
                // With subversion 3 the label is buildSuffix, a separator and "3"; with 0 or a
                // negative value it is buildSuffix alone.
                String buildLabel = subversion > 0 ? buildSuffix + ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126) + subversion : buildSuffix;
                // The build string is the app's versionName, a separator, then buildLabel, and it
                // is set before GameAnalytics.initialize runs.
                GameAnalytics.configureBuild(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + ByteStrings.decodeWithTrailingKey(new byte[]{},new byte[]{},(byte)126) + buildLabel);
                GameAnalytics.initialize(activity, key, secret);
                LogHelper.info(LOG_TAG, ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}) + key);
                LogHelper.info(LOG_TAG, ByteStrings.decodeWithMiddleKey(new byte[]{},(byte)126,new byte[]{}));
            }
        } catch (Exception e) {
            // Any exception from the steps above is logged by its message only and not rethrown.
            LogHelper.info(LOG_TAG, e.getMessage());
        }
    }
    // Events are only sent after a successful initialize and when the config does not exclude them.
    public boolean isTrackingEnabled(String event) {
        // Before initialize succeeds this is false for every event; afterwards an event passes
        // only when AdConfigManager.isAllowedRemote returns false for it.
        return this.initialized && !AdConfigManager.isAllowedRemote(event);
    }
    @Override
    public void trackEventWithInt(String event, int value) {
        LogHelper.debug(LOG_TAG, ByteStrings.decodeWithLeadingKey((byte)126,new byte[]{},new byte[]{}));
        if (isTrackingEnabled(event)) {
            // The int is widened and sent as the design event's numeric value, with the event name
            // unsanitized.
            GameAnalytics.addDesignEvent(event, value);
        }
    }
    @Override
    public void trackError(String message) {
        // message is neither used nor forwarded; this override only writes a fixed debug log.
        LogHelper.debug(LOG_TAG, ByteStrings.decodeWithLeadingKey((byte)126,new byte[]{},new byte[]{}));
    }
}
