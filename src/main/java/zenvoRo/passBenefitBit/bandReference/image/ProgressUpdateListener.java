/*
 * Widens a SplashAdView's progress image to each integer value of the running animator and asks
 * for a new layout, so the bar grows with the animation.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashAdView splashAd;

    ProgressUpdateListener(SplashAdView splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if(splashAd.progressImage != null){
            int value = (int) animation.getAnimatedValue();
            // Values of zero or less are skipped, so these updates never set the width to zero or
            // below.
            if (value > 0) {
                splashAd.progressImage.getLayoutParams().width = value;
                splashAd.progressImage.requestLayout();
            }
        }
    }
}
