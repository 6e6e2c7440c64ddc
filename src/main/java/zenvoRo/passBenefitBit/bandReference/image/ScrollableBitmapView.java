/*
 * Custom view that paints a bitmap at its top-left corner and can show a view-sized window into a
 * larger source image. setBitmap stores the source and displays a full copy of it. scroll then
 * replaces the displayed bitmap with a crop cut from the source at the requested distance.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.DebugLog;

public class ScrollableBitmapView extends View {

    public ScrollableBitmapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableBitmapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollableBitmapView(Context context) {
        this(context, null);
    }

    /**
     * Full image that crops are taken from; croppedBitmap is the only bitmap onDraw paints.
     */
    private Bitmap sourceBitmap;
    private Bitmap croppedBitmap;
    private Paint paint = new Paint();
    /**
     * Nothing in this class changes these from 0, so each crop is placed relative to the source's
     * top-left corner rather than adding to earlier scrolls.
     */
    private int offsetY = 0;
    private int offsetX = 0;

    public void setBitmap(Bitmap bmp) {
        sourceBitmap = bmp;
        croppedBitmap = Bitmap.createBitmap(bmp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (croppedBitmap != null) {
            canvas.drawBitmap(croppedBitmap, 0, 0, paint);
        }
    }

    public void scroll(float distanceY, double distanceX) {

        // A view with zero size has not been laid out yet, and without a source there is nothing
        // to crop, so the call is ignored.
        if (getHeight() > 0 && getWidth() > 0 && sourceBitmap != null) {
            DebugLog.debug(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}),
                    StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 75) + offsetY
                    + StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 75) + distanceY
                    + StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + sourceBitmap.getHeight()
                    + StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + getHeight());
            DebugLog.debug(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}),
                    StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 75) + offsetX
                    + StringDecoder.decodeSeedFirst((byte) 75, new byte[]{}, new byte[]{}) + distanceX
                    + StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 75) + sourceBitmap.getWidth()
                    + StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + getWidth());

            // Only crop when the shifted window stays inside the source bitmap
            if (offsetY + distanceY >= 0 && offsetY + distanceY <= sourceBitmap.getHeight() - getHeight() && offsetX + distanceX >= 0 && offsetX + distanceX <= sourceBitmap.getWidth() - getWidth()) {
                // Example: a 1000x800 source in a 400x300 view accepts distanceX from 0 to 600 and
                // distanceY from 0 to 500. A request outside that range keeps the previous crop.
                // The casts truncate fractional distances.
                croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int) distanceX + offsetX, (int) distanceY + offsetY, getWidth(), getHeight());
                invalidate();
            }
        }
    }
}
