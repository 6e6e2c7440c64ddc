package com.applovin.impl;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the ad network behind AppLovin MAX (no network is contacted). It is the one network the
 * stand-in SDK carries: every load fills with an ad for the requested unit, carrying this network's name
 * and the unit's bid as revenue. Answers and hides come on the main looper, as the SDK's callbacks do.
 * Tests set a unit's bid, make a unit's next load fail, and click the last ad shown.
 */
public final class StandInNetwork {
    /** The network's name, as MaxAd.getNetworkName() and the mediated-network list report it. */
    public static final String NAME = "AppLovin";
    /** The bid of a unit no test has priced. */
    public static final double DEFAULT_BID = 0.001;
    /** MAX's error code for a request that nothing filled. */
    public static final int NO_FILL = 204;

    private static final Map<String, Double> bids = new HashMap<>();
    private static final Map<String, Integer> failures = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** The ad shown last (or put in a view last): the one a test clicks. */
    public static StandInAd lastShown;
    /** Ad requests made so far. */
    public static int requests;

    private StandInNetwork() {
    }

    public static void setBid(String adUnitId, double revenue) {
        bids.put(adUnitId, revenue);
    }

    /** The unit's next load fails with this code. */
    public static void failNextLoad(String adUnitId, int code) {
        failures.put(adUnitId, code);
    }

    public static void reset() {
        bids.clear();
        failures.clear();
        lastShown = null;
        requests = 0;
    }

    /** Clicks the ad shown last; false when none was shown. */
    public static boolean clickLastShown() {
        if (lastShown == null) return false;
        lastShown.click();
        return true;
    }

    /** Requests an ad for the unit; the ad (whose clicks go to onClick) or the error comes on the main looper. */
    static void request(String adUnitId, Consumer<StandInAd> onClick, Consumer<StandInAd> loaded,
                        Consumer<MaxError> failed) {
        requests++;
        final Integer failure = failures.remove(adUnitId);
        final Double bid = bids.get(adUnitId);
        post(() -> {
            if (failure != null) {
                failed.accept(new StandInError(failure, "no ad for unit " + adUnitId));
            } else {
                loaded.accept(new StandInAd(adUnitId, NAME, bid == null ? DEFAULT_BID : bid, onClick));
            }
        });
    }

    static void post(Runnable r) {
        main.post(r);
    }

    static final class StandInError implements MaxError {
        private final int code;
        private final String message;

        StandInError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
