/*
 * Chooses, across every ready ad handler in SdkState.adHandlers and every given ConfigHolder, the
 * pair whose secondary function gives the highest positive score, then passes that handler to the
 * holder's primary consumer. Each non-negative score is appended to one event payload, which is
 * submitted before the choice is made. When a pair wins, a second event carries the winner's key,
 * the holder name and a recomputed score. select is a plain alias for selectBest.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import sdk.core.resources.crypto.SdkLog;

public class BestScoreSelector {

    private static final String TAG = StringDecoder.decodeSeedFirst((byte) 0x55, new byte[]{}, new byte[]{});

    /**
     * Picks the ready handler and holder with the highest positive score and hands the handler to that holder.
     */
    public static boolean selectBest(ConfigHolder[] holders, String event) {
        SdkLog.warn(TAG, StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x55, new byte[]{}));
        BannerAdBase bestAd = null;
        // bestScore starts at -1, but a winner must also exceed 0, so a pair scoring exactly 0 is
        // written to eventData yet can never be chosen.
        double bestScore = -1;
        ConfigHolder bestHolder = null;
        String eventData = "";
        for (BannerAdBase ad : SdkState.adHandlers.values()) {
            // Null or not-ready handlers are skipped before any holder scores them, so they appear
            // in neither the log nor the event data.
            if (null == ad || !ad.isReady2())
                continue;
            for (ConfigHolder holder : holders) {
                // Every holder scores every ready handler; with 3 ready handlers and 2 holders,
                // secondary is applied 6 times here.
                double score = holder.secondary.apply(ad);
                SdkLog.warn(TAG, StringDecoder.decodeSeedFirst((byte) 0x55, new byte[]{},
                        new byte[]{}) + ad.getAdKey() + " " + holder.name + StringDecoder.decodeSeedLast(new byte[]{},
                        new byte[]{}, (byte) 0x55) + score);
                // Negative scores are left out of the event data as well as the choice.
                if (score < 0)
                    continue;
                eventData = eventData + ad.getAdKey();
                eventData = eventData + StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x55,
                        new byte[]{}) + holder.name + StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x55,
                        new byte[]{}) + score + StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x55,
                        new byte[]{});
                // Strict greater-than keeps the first pair reached on a tie, so the iteration
                // order of adHandlers.values() decides which one wins.
                if (score > bestScore && score > 0) {
                    bestScore = score;
                    bestAd = ad;
                    bestHolder = holder;
                }
            }
        }
        // This event is submitted even when nothing qualified, and eventData is then still the
        // empty string it started as.
        EventBridge.submitEvent(event, eventData);
        if (null == bestAd || null == bestHolder)
            return (false);
        SdkLog.warn(TAG, StringDecoder.decodeSeedFirst((byte) 0x55, new byte[]{}, new byte[]{}) + bestScore
                + StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x55, new byte[]{}) + bestAd.getAdKey() + " " + bestHolder.name);
        // The score is computed again rather than taken from bestScore, so the scoring function
        // runs once more and the reported value may differ if its input has changed.
        double revenue = bestHolder.secondary.apply(bestAd);
        EventBridge.submitEvent(event + StringDecoder.decodeSeedLast(new byte[]{},
                        new byte[]{},
                        (byte) 0x55),
                bestAd.getAdKey() + StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{},
                        (byte) 0x55) + bestHolder.name +
                StringDecoder.decodeSeedLast(new byte[]{},
                        new byte[]{},
                        (byte) 0x55) + revenue);
        // The winner's primary consumer runs only after both events have been submitted.
        bestHolder.primary.accept(bestAd);
        return (true);
    }

    /** The name the slot and full-screen ads use for selectBest. */
    public static boolean select(ConfigHolder[] holders, String event) {
        return selectBest(holders, event);
    }
}
