/*
 * Offers static track and untrack entry points for rewarded adapter listeners. Both are
 * deprecated, and their bodies are empty, so calls change no state.
 */
package app.builder.inputs;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public final class RewardedListenerTracker {

    @Deprecated
    public static void trackRewardedListener(final MaxRewardedAdapterListener listener) {
    }

    @Deprecated
    public static void untrackRewardedListener(final MaxRewardedAdapterListener listener) {
    }
}
