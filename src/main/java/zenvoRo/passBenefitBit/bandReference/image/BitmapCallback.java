/*
 * Single-method hook through which a loaded bitmap, possibly null, is handed back.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.graphics.Bitmap;

interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
}
