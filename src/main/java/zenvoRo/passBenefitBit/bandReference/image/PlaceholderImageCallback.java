/*
 * Receives the result of a bitmap load for SplashAdView and always fills its bannerImage. A loaded
 * bitmap is shown directly; a null result shows a drawable resource looked up by name in the app's
 * own package instead.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class PlaceholderImageCallback implements BitmapCallback {
	final SplashAdView splashAdView;
	PlaceholderImageCallback(SplashAdView splashAdView){
		this.splashAdView = splashAdView;
	}
    @Override
    public void onBitmapLoaded(Bitmap bm){
      if (bm == null) {
        Logger.debug(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}, (byte) -110), StringDecoder.decodeLeading((byte) -110, new byte[]{},new byte[]{}));
        // The fallback resource is found at run time by name and type through getIdentifier,
        // scoped to the activity's package name, rather than through a compiled resource id.
        int id = this.splashAdView.activity.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{},(byte) -110, new byte[]{}),
                StringDecoder.decode(new byte[]{},(byte) -110, new byte[]{}),
            		this.splashAdView.activity.getPackageName());

        this.splashAdView.bannerImage.setImageResource(id);
      } else {
        // The loaded bitmap is wrapped with the activity's resources so the drawable is built for
        // the device's display density.
        Logger.debug(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}, (byte) -110), StringDecoder.decodeAlt(new byte[]{},new byte[]{}, (byte) -110) +bm.toString());
        BitmapDrawable bd = new BitmapDrawable(this.splashAdView.activity.getResources(), bm);
        this.splashAdView.bannerImage.setImageDrawable(bd);
      }
    }
  }
