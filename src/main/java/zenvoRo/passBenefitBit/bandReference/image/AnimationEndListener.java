/*
 * Closes the splash ad view as soon as an animation this listener is attached to finishes. The
 * start and repeat callbacks do nothing.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final SplashAdView splashAdView;

    AnimationEndListener(SplashAdView splashAdView) {
        this.splashAdView =splashAdView;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        splashAdView.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
