/*
 * Drives the splash ad's progress bar from a ValueAnimator whose animated value is the bar width
 * in pixels. Each update resizes the progress image, shows a percentage in the count text and logs
 * it. The view is dismissed once that percentage reaches 100, or when the width is zero or less.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.animation.ValueAnimator;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.DebugLog;

class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final SplashAdView splashAdView;

    ProgressAnimationListener(SplashAdView splashAdView) {
        this.splashAdView =splashAdView;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // The cast requires an integer animator, such as one made with ofInt.
        int barWidth = (int) animation.getAnimatedValue();
        if (barWidth > 0) {
            // Percentage of the width of slot 3, rounded up: with a width of 300, a bar of 150
            // gives 50, and a bar of 1 gives 1.
            final int progress = (int) Math.ceil(100.0 * barWidth / splashAdView.slots[3].width);
            DebugLog.debug(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 18, new byte[]{}),
                    String.format(StringDecoder.decodeSeedFirst((byte) 18, new byte[]{}, new byte[]{}),
                            Integer.valueOf(progress)));
            if (splashAdView.countText != null) {
                splashAdView.countText.setText(progress + StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 18));
            }
            // The new width only takes effect after the requestLayout call that follows.
            splashAdView.progressImage.getLayoutParams().width = barWidth;
            splashAdView.progressImage.requestLayout();
            if (progress >= 100) {
                splashAdView.dismiss();
            }
        } else {
            splashAdView.dismiss();
        }
    }
}
