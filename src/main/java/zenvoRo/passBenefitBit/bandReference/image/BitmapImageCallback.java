/*
 * Receives a loaded bitmap for SplashAdView. When one arrives, it writes a debug log entry and
 * shows the bitmap in progressImage, wrapped in a BitmapDrawable built from the activity's
 * resources. A null bitmap leaves the view unchanged.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class BitmapImageCallback implements BitmapCallback {
	final SplashAdView splashAdView;
	BitmapImageCallback(SplashAdView splashAdView){
		this.splashAdView = splashAdView;
	}
    @Override
    public void onBitmapLoaded(Bitmap bm){
      if (bm!=null) {
        Logger.debug(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}, (byte) -111), StringDecoder.decodeLeading((byte) -111, new byte[]{},new byte[]{}) +bm.toString());
        BitmapDrawable bd = new BitmapDrawable(this.splashAdView.activity.getResources(), bm);
        this.splashAdView.progressImage.setImageDrawable(bd);
      }

    }
  }
