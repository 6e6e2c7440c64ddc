/*
 * Hides the LoadingOverlay it was built with once the fade-out animation it listens to ends. The
 * start and repeat callbacks do nothing.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener{
    final LoadingOverlay overlay;
    FadeOutListener(LoadingOverlay father) {
        this.overlay = father;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        overlay.hide();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
