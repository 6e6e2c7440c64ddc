/*
 * Receives a loaded bitmap for one ImageView of a SplashAdView and shows it, or gives the view a
 * decoded fallback background colour when the bitmap is null.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.common.crypto.LogUtil;

/** 图片加载回调 */
class BitmapLoadCallback implements BitmapCallback {
    final SplashAdView owner;
    final ImageView view;

    BitmapLoadCallback(SplashAdView owner, ImageView imageView) {
        this.owner = owner;
        this.view = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the view with only a solid background colour, and the debug log is
        // skipped.
        if (bitmap == null) {
            this.view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, (byte) -110, new byte[]{})));
            return;
        }
        LogUtil.debug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110) + this.view.toString());
        // The activity's resources give the drawable the screen density for scaling.
        this.view.setImageDrawable(new BitmapDrawable(this.owner.activity.getResources(), bitmap));
    }
}
