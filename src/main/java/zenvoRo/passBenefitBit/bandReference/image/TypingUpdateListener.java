/*
 * Reveals the splash subtitle like typing. Each animator update sets the subtitle view to the
 * subtitle cut by truncateUtf8 from 0 to the animated length.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.animation.ValueAnimator;

class TypingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashAdView splashAdView;

    TypingUpdateListener(SplashAdView splashAdView) {
        this.splashAdView =splashAdView;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        int length = (int) animation.getAnimatedValue();
        splashAdView.subtitleView.setText(SplashAdView.truncateUtf8(splashAdView.subtitle, 0, length));
    }
}
