/*
 * Shows a loaded bitmap as the splash ad's background image, wrapping it in a drawable built with
 * the activity's resources.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BitmapDrawableSetter implements BitmapCallback {
    final SplashAdView splashAdView;

    BitmapDrawableSetter(SplashAdView splashAdView) {
        this.splashAdView =splashAdView;
    }
    @Override
    public void onBitmapLoaded(Bitmap bmp) {
        // A null bitmap is ignored, leaving the current background in place.
        if (bmp != null) {
            BitmapDrawable drawable = new BitmapDrawable(splashAdView.activity.getResources(), bmp);
            splashAdView.backgroundImage.setImageDrawable(drawable);
        }
    }
}
