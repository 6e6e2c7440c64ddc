/*
 * Reads configuration values by key. It tries the remote JSON object from optRuntime first, then
 * instAssert.stlRegisterRobust, then a caller-supplied default. getJsonString does the remote
 * lookup and resolveValue adds the local fallback on top of it. The typed readers
 * getBooleanWithContext, getIntWithContext and getFloatWithContext parse the resolved string and
 * return the default when it is empty or does not parse. A separate in-memory map, written only
 * through putCachedValue, backs the cached getters, and some of those also fall back to
 * stlRegisterRobust. Most remaining public methods are one-line accessors that pass a fixed
 * decoded key and a hard-coded default to getBoolean, getInt or getFloat.
 */
package zenvoRo.passBenefitBit.bandReference.constants;

import android.content.Context;
import android.text.TextUtils;

import priveTro.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.chilModeCompiler.optRuntime;
import zenvoRo.passBenefitBit.bandReference.instAssert;

import org.json.JSONObject;

/**
 * All members are static, and the only mutable state is the shared valueCache map, so callers
 * never need an instance.
 */
public class RemoteConfig {
    /**
     * Log tag shared by every Logger call in this class, decoded once when the class is
     * initialized.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{

    }, (byte) 14, new byte[]{});

    // 获取远程配置值的方法
    public static String getJsonString(String itemId, String defaultValue) {
        try {
            // A null config object or a missing key skips the lookup, writes a debug line and ends
            // at the default return below.
            JSONObject jsonObject = optRuntime.getConfig();
            if (jsonObject != null && jsonObject.has(itemId)) {
                // getConfig is called a second time here instead of reusing jsonObject, and
                // getString throws JSONException if the key is absent from that object. Numbers or
                // booleans stored under the key come back in text form, which is what the typed
                // readers later parse.
                return optRuntime.getConfig().getString(itemId);
            } else {
                Logger.debug(TAG, StringDecoder.decode(new byte[]{
                }, (byte) 14, new byte[]{
                }) + itemId);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by getConfig itself, is logged twice and then
            // swallowed, so callers always get defaultValue rather than an exception.
            Logger.error(TAG, e.getMessage());
            Logger.error(TAG, StringDecoder.decode(new byte[]{
            }, new byte[]{
            }, (byte) 14) + e.getMessage());
        }
        // Reached on a null config, a missing key or any caught exception.
        return defaultValue;
    }

    public static String resolveValueNoContext(String id) {
        // A null context makes resolveValue use the single-argument stlRegisterRobust overload.
        return resolveValue(id, null);
    }

    // Remote value first, local value as fallback when it is empty
    public static String resolveValue(String id, Context context) {
        // Using an empty default makes a missing remote key and a remote value of empty text look
        // the same to the isEmpty test below.
        String value = getJsonString(id, "");
        Logger.debug(TAG, StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }) + id + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14) + value);
        // TextUtils.isEmpty is true for both null and zero length, so either case triggers the
        // local lookup.
        if (TextUtils.isEmpty(value)) {
            // Chooses which stlRegisterRobust overload to call; the one-argument form is used
            // whenever the caller has no Context.
            if (context == null) {
                value = instAssert.stlRegisterRobust(id);
            } else {
                value = instAssert.stlRegisterRobust(id, context);
            }
            Logger.debug(TAG, StringDecoder.decode(new byte[]{
            }, (byte) 14, new byte[]{
            }) + value);
        }
        // Can still be null or empty when neither source has the key; getString and the typed
        // readers check for that and substitute their defaults.
        return value;
    }

    /**
     * Written only by putCachedValue and read by the cached getters and getLongMillis.
     * ConcurrentHashMap rejects null keys and values, so a null id or value throws
     * NullPointerException on put, and a null id also throws on get.
     */
    private static ConcurrentHashMap<String, String> valueCache = new ConcurrentHashMap<>();

    public static String getCachedValue(String id) {
        Logger.warn(TAG, StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }) + id + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14) + valueCache.get(id));
        // Returns null when nothing was stored for id; unlike resolveCachedValue there is no
        // fallback to the local source.
        return valueCache.get(id);
    }

    public static void putCachedValue(String id, String value) {
        valueCache.put(id, value);
    }

    public static String resolveCachedValue(String id) {
        String value = valueCache.get(id);
        if (value == null) {
            // A cache miss goes to the local lookup, but the result is not stored, so every later
            // miss repeats that lookup.
            value = instAssert.stlRegisterRobust(id);
        }
        return value;
    }

    public static String getCachedOrDefault(String id, String defaultValue) {
        String value = valueCache.get(id);
        if (value == null) {
            value = instAssert.stlRegisterRobust(id);
        }
        // Only null triggers defaultValue. Example: with nothing cached and stlRegisterRobust
        // returning null, defaultValue is returned; if it returns an empty string, that empty
        // string is returned as is.
        return value != null ? value : defaultValue;
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        Logger.warn(TAG, StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }) + key + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14) + valueCache.get(key) + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14) + defaultValue);
        // Unlike getCachedOrDefault there is no local lookup here: the result is a cached entry or
        // defaultValue and nothing else.
        return valueCache.get(key) != null ? valueCache.get(key) : defaultValue;
    }

    public static boolean getBooleanWithContext(String key, boolean defaultValue, Context context) {
        // Resolves remote first, then local using the given context, which may be null.
        String value = resolveValue(key, context);
        try {
            if (!TextUtils.isEmpty(value)) {
                // Boolean.parseBoolean never throws and returns true only for "true" in any letter
                // case. Any other non-empty text, such as "1" or "yes", therefore yields false
                // rather than defaultValue.
                return Boolean.parseBoolean(value);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            Logger.error(TAG, StringDecoder.decode(new byte[]{
            }, new byte[]{
            }, (byte) 14) + key + StringDecoder.decode(new byte[]{
            }, (byte) 14, new byte[]{
            }) + e.getMessage());
        }
        // Reached only when the resolved value is null or empty, or on an unexpected exception.
        return defaultValue;
    }

    public static int getIntWithContext(String key, int defaultValue, Context context) {
        String value = resolveValue(key, context);
        try {
            if (!TextUtils.isEmpty(value)) {
                // Example: "15" gives 15, while " 15" or "1.5" throws NumberFormatException, which
                // is logged and turned into defaultValue.
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            Logger.error(TAG, StringDecoder.decode(new byte[]{
            }, new byte[]{
            }, (byte) 14) + key + StringDecoder.decode(new byte[]{
            }, (byte) 14, new byte[]{
            }) + e.getMessage());
        }
        return defaultValue;
    }

    public static float getFloatWithContext(String key, float defaultValue, Context context) {
        String value = resolveValue(key, context);
        try {
            if (!TextUtils.isEmpty(value)) {
                // Float.parseFloat trims surrounding whitespace and accepts forms such as "0.5",
                // "1e2" or "NaN". Text it cannot parse is logged and yields defaultValue.
                return Float.parseFloat(value);
            }
        } catch (Exception e) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{
            }, new byte[]{
            }, (byte) 14) + key + StringDecoder.decode(new byte[]{
            }, (byte) 14, new byte[]{
            }) + e.getMessage());
        }
        return defaultValue;
    }

    // Configured in seconds, returned in milliseconds
    public static long getTimeoutMillis() {
        // Example: a configured 5 gives 5000 and the default 1 gives 1000. Multiplying by 1000L is
        // done in long arithmetic, so even the largest int cannot overflow.
        long timeout = getInt(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 1) * 1000L;
        Logger.warn(TAG, StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }) + timeout);
        return timeout;
    }

    // Configured in seconds, returned in milliseconds
    public static long getLongMillis() {
        long timeout;
        try {
            // Reads only valueCache, not the remote or local sources, so a value has to be stored
            // through putCachedValue first. Otherwise the decoded default string is what gets
            // parsed.
            int timeoutSeconds = Integer.parseInt(getStringOrDefault(StringDecoder.decode(new byte[]{
            }, (byte) 14, new byte[]{
            }), StringDecoder.decode((byte) 14, new byte[]{
            }, new byte[]{
            })));
            // Example: a cached "3" gives 3000.
            timeout = timeoutSeconds * 1000L;
        } catch (NumberFormatException e) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{
            }, new byte[]{
            }, (byte) 14));
            // Non-numeric cached text gives a fixed 2000 ms instead of the decoded default.
            timeout = 2 * 1000L;
        }
        Logger.warn(TAG, StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }) + timeout);
        return timeout;
    }

    public static boolean isUnsetValue() {
        // Same remote-then-local order as resolveValue, written out inline without logging.
        String name = getJsonString(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), "");
        if (TextUtils.isEmpty(name)) {
            name = instAssert.stlRegisterRobust(StringDecoder.decode(new byte[]{
            }, (byte) 14, new byte[]{
            }));
        }
        // equals is called on the decoded constant, so a null name from both sources gives false
        // instead of throwing.
        return StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14).equals(name);
    }

    public static boolean isLegacyModeOn() {
        // The true default applies only when the key resolves to empty; any non-empty value other
        // than "true" gives false.
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), true);
    }

    public static boolean isSwitchOn() {
        String value = getJsonString(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), "");
        if (TextUtils.isEmpty(value)) {
            value = instAssert.stlRegisterRobust(StringDecoder.decode(new byte[]{
            }, (byte) 14, new byte[]{
            }));
        }
        // There is no separate default: if both sources are empty, value may be null, and
        // parseBoolean(null) returns false.
        return Boolean.parseBoolean(value);
    }

    public static String getEndpointUrl() {
        // Starts from a built-in URL and replaces it only when the resolved value is non-empty, so
        // a configured empty string cannot clear it.
        String url = StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        });
        String id = StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        });
        // No context is passed, so the local lookup uses the one-argument overload.
        String value = resolveValueNoContext(id);
        if (!TextUtils.isEmpty(value)) {
            url = value;
        }
        return url;
    }

    // Falls back to the local value when the remote one is not positive
    public static int getRetryCount() {
        int count = 0;
        try {
            String s = getJsonString(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }, (byte) 14), StringDecoder.decode((byte) 14, new byte[]{
            }, new byte[]{
            }));
            try {
                // A parse failure leaves count at 0, which forces the local lookup below.
                count = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                // an empty or non-numeric remote value leaves the local one to decide
            }
            // Zero and negative remote values count as unset. Example: remote "-1" or "abc" both
            // lead to the local value; local "4" then gives 4, while an empty local value leaves
            // count at 0 or -1.
            if (count <= 0) {
                s = instAssert.stlRegisterRobust(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }, (byte) 14));
                if (!TextUtils.isEmpty(s)) {
                    // A non-numeric local value throws here and reaches the outer catch. That
                    // catch logs it and returns count as it stood: 0, or the negative remote
                    // number.
                    count = Integer.parseInt(s);
                }
            }
        } catch (NumberFormatException e) {
            Logger.error(TAG, StringDecoder.decode((byte) 14, new byte[]{
            }, new byte[]{
            }));
        }
        return count;
    }

    public static boolean isEnabledInContext(Context context) {
        // The only flag here that passes a Context down, so its local fallback uses the
        // context-taking overload; the default is false.
        return getBooleanWithContext(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false, context);
    }

    public static boolean isForceOn() {
        // One of the flags whose default is true. As with isLegacyModeOn, that default is used
        // only when the resolved value is empty.
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), true);
    }

    public static boolean isSafeModeOn() {
        // Because parseBoolean gives false for anything but "true", an unset key and any
        // non-"true" value end up the same under a false default.
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isBetaFeatureOn() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), true);
    }

    public static boolean isGuestModeOn() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), true);
    }

    public static boolean isPrivacyModeOn() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isDarkThemeOn() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isHistoryEnabled() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean isFlagEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isRatingEnabled() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean isCommentsEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isLikesEnabled() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean isShareEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isBackgroundSyncOn() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isDeepLinkOn() {
        // Defaults to true, so this flag is on unless something non-empty other than "true"
        // resolves for its key.
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), true);
    }

    public static boolean isSearchEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isFilterEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isNotificationEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isPushEnabled() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean isHeaderEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isExperimentEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isTestModeOn() {
        // Also defaults to true when neither source supplies a value.
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), true);
    }

    public static boolean isDebugMode() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isLogEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isCompressionEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isValueChanged() {
        // The result is true when the resolved value differs from the decoded constant. That
        // includes the case where both sources are empty and value is null.
        String value = getJsonString(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), "");
        if (TextUtils.isEmpty(value)) {
            value = instAssert.stlRegisterRobust(StringDecoder.decode((byte) 14, new byte[]{
            }, new byte[]{
            }));
        }
        return !StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14).equals(value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // A null context routes the local fallback through the single-argument overload; every
        // context-free typed getter follows this path.
        return getBooleanWithContext(key, defaultValue, null);
    }

    public static int getInt(String key, int defaultValue) {
        // Same null-context path as getBoolean, producing an int.
        return getIntWithContext(key, defaultValue, null);
    }

    public static float getFloat(String key, float defaultValue) {
        return getFloatWithContext(key, defaultValue, null);
    }

    public static int getIntThree() {
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 3);
    }

    public static int getIntTwo() {
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 2);
    }

    public static int getInt20() {
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 20);
    }

    public static int getDefaultInt() {
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 1);
    }

    public static float getThreeHundredRate() {
        // The 300 default comes back only when the value is empty or fails to parse.
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 300.0F);
    }

    public static float getDefaultRate() {
        return getFloat(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 1.0F);
    }

    public static int getIntTwoAlt() {
        return getInt(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 2);
    }

    public static int getIntOne() {
        return getInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 1);
    }

    public static float getHalfRatio() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 0.5F);
    }

    public static float getNearRatio() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 0.9F);
    }

    public static float getOnePointThree() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 1.3F);
    }

    public static float getFourTenths() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 0.4F);
    }

    public static float getRatioLow() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 1.1F);
    }

    public static float getRatioHigh() {
        return getFloat(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 1.1F);
    }

    public static int getFallbackPercent() {
        return getInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 50);
    }

    public static float getDefaultScale() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 1.0F);
    }

    public static int getInt10() {
        return getInt(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 10);
    }

    public static float getZoomScale() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 1.0F);
    }

    public static int getRefreshIntervalSeconds() {
        return getInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 30);
    }

    public static float getLimit140() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 140.0F);
    }

    public static boolean isMuteOn() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static int getInt230() {
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 230);
    }

    public static float getThirtyLimit() {
        return getFloat(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 30.0F);
    }

    public static int getInt240() {
        return getInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 240);
    }

    public static double getDoubleRate() {
        // getFloat's result is widened to double. The 2.5F default is exact in binary, so the
        // default case returns exactly 2.5.
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 2.5F);
    }

    public static boolean isPrivacyModeOnAlt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isSafeModeOnAlt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isForceOnAlt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), true);
    }

    public static boolean isFlagEnabledAlt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isBackgroundSyncOnAlt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static int getInt10Alt() {
        return getInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 10);
    }

    public static boolean isCompressionEnabledAlt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isSafeModeOn_Alt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isHistoryEnabled_Alt() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean isVideoEnabled_Alt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isMuteOn_Alt() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isAdEnabled_Alt() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static int getInt70Alt() {
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 70);
    }

    public static boolean isHistoryEnabled_Alt2() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean isAnalyticsEnabled() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static float getThirtyLimitB() {
        return getFloat(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 30.0F);
    }

    public static float getHundredLimit() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 100.0F);
    }

    public static int getInt50B() {
        return getInt(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 50);
    }

    public static float getNegativeOne() {
        // The -1 default looks the same to a caller as a configured -1.
        return getFloat(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), -1.0F);
    }

    public static boolean isPopupEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static int getIntOneAlt() {
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 1);
    }

    public static int getIntTwoB() {
        return getInt(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 2);
    }

    public static int getInt50Alt() {
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 50);
    }

    public static float getNegativeHalf() {
        return getFloat(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), -0.5F);
    }

    public static float getZoomRate64() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 1.0F);
    }

    public static boolean isRewardEnabled() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean isHistoryEnabled70() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean isRetryEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isExtraFlagEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isHapticEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isDarkThemeOn73() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isSharedEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isInterstitialEnabled() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static boolean getEnabled76() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), false);
    }

    public static boolean isMaintenanceOn76() {
        return getBoolean(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), false);
    }

    public static double getDoubleRate78() {
        // Widening a parsed float to double keeps float precision. Example: a configured "0.1"
        // comes back as about 0.10000000149011612, not 0.1.
        return getFloat(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 2.5F);
    }

    public static float getOneAboveMaxRate() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 3.0F);
    }

    public static float getZeroRate() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 0.0F);
    }

    public static float getThreeHundredLimit() {
        return getFloat(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }, (byte) 14), 300.0F);
    }

    public static int getIntZero() {
        return getInt(StringDecoder.decode((byte) 14, new byte[]{
        }, new byte[]{
        }), 0);
    }

    public static boolean isMaintenanceOn() {
        // Delegates to isMaintenanceOn76, so both names read the same key with the same false
        // default.
        return isMaintenanceOn76();
    }

    public static boolean isVideoEnabled() {
        // Delegates to isVideoEnabled_Alt, so both names share its key and default.
        return isVideoEnabled_Alt();
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        // Plain alias of getInt: same remote-then-local resolution and the same parse-or-default
        // rule.
        return getInt(key, defaultValue);
    }

    // Remote value, then local value, then the default
    public static String getString(String key, String defaultValue) {
        String value = resolveValueNoContext(key);
        // Example: an empty remote value with a null or empty local value gives defaultValue,
        // while a remote "x" is returned without any local lookup.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static int getAdMode() {
        // Zero is the default here, so an unset or unparseable key reads as 0.
        return getInt(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), 0);
    }

    public static boolean isVibrateEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean shouldResetLoadState() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isSplashEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

    public static boolean isNativeAdEnabled() {
        // Like the other false-default flags, it is true only when the resolved text equals "true"
        // ignoring case.
        return getBoolean(StringDecoder.decode(new byte[]{
        }, (byte) 14, new byte[]{
        }), false);
    }

}
