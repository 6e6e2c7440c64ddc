/*
 * Static hooks that take an indicator animator and a float; both bodies are empty, so calls change
 * nothing.
 */
package app.ads;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

public final class IndicatorAnimations {

    public static void updateIndicatorProgress(IndicatorAnimator animator, float fraction) {
    }

    public static void resetIndicatorProgress(IndicatorAnimator animator, float value) {
    }
}
