/*
 * Restarts a SplashAdView's frame animation after its animated image has gone through a layout
 * pass, stopping the animation first if it is already running.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.view.ViewTreeObserver;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.core.crypto.LogUtil;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashAdView splashAd;

    LayoutListener(SplashAdView splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the restart runs on the first global layout only
        // and not on every later one.
        splashAd.animatedImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (splashAd.frameAnimation.isRunning()) {
            splashAd.frameAnimation.stop();
        }
        LogUtil.info((StringDecoder.decode(new byte[]{}, new byte[]{},(byte)-111)), (StringDecoder.decodeByteFirst((byte)-111, new byte[]{}, new byte[]{})));
        splashAd.frameAnimation.start();
    }
}
