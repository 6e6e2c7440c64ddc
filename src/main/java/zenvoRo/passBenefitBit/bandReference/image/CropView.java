/*
 * Stacks a ZoomableImageView under a FrameOverlayView, both filling the layout, so an image can be
 * positioned behind a fixed frame and the framed part read back through getBitmap. loadImage
 * decodes a file, turns it upright using its EXIF orientation and hands it to the image view. The
 * border width is converted from dp to pixels once, in the constructor, and given to both children
 * so the image padding and the frame line up.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import priveTro.StringDecoder;

import java.io.FileInputStream;

import zenvoRo.moDeviIn.common.crypto.LogUtil;

/** 手动裁剪图片的视图 */
public class CropView extends RelativeLayout {
    private String logTag = StringDecoder.decode(new byte[]{}, (byte) 21, new byte[]{});
    private int borderWidth = 20;
    private FrameOverlayView frameView;
    private ZoomableImageView imageView;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.imageView = new ZoomableImageView(context);
        this.frameView = new FrameOverlayView(context);
        // -1 is MATCH_PARENT, so both children cover the whole layout, with the frame drawn on top
        // because it is added second.
        LayoutParams fillParams = new LayoutParams(-1, -1);
        addView(this.imageView, fillParams);
        addView(this.frameView, fillParams);
        // Unit 1 is dp: 20 dp at density 2.0 gives 40 px.
        this.borderWidth = (int) TypedValue.applyDimension(1, (float) this.borderWidth, getResources().getDisplayMetrics());
        this.imageView.setPadding(this.borderWidth);
        this.frameView.setBorderWidth(this.borderWidth);
    }

    /**
     * Only stores the value; the children keep the width they were given in the constructor.
     */
    public void setBorderWidth(int borderWidth2) {
        this.borderWidth = borderWidth2;
    }

    public Bitmap getBitmap() {
        return this.imageView.captureCroppedBitmap();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Every failure is logged and swallowed; if decoding fails the image view keeps whatever it
     * showed before.
     */
    public void loadImage(String path, boolean isDoubleWidth) {
        Bitmap bitmap = null;
        try {
            LogUtil.log(StringDecoder.decodeKeyFirst((byte) 21, new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 21, new byte[]{}) + path);
            int rotation = readExifRotation(path);
            LogUtil.log(StringDecoder.decodeKeyFirst((byte) 21, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 21, new byte[]{}, new byte[]{}) + rotation);
            Bitmap loadedBitmap;
            // The stream is closed once decoding finishes, whether or not it succeeds.
            try (FileInputStream stream = new FileInputStream(path)) {
                LogUtil.log(StringDecoder.decodeKeyFirst((byte) 21, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 21));
                loadedBitmap = BitmapFactory.decodeFileDescriptor(stream.getFD());
            }
            // BitmapFactory returns null for data it cannot decode, and then nothing is shown.
            if (loadedBitmap != null) {
                if (rotation != 0) {
                    bitmap = rotateBitmap(loadedBitmap, (float) rotation);
                } else {
                    bitmap = rotateBitmap(loadedBitmap, 0.0f);
                }
            }
        } catch (Exception e) {
            // The inner catch runs only if logging the first exception throws.
            try {
                LogUtil.log(this.logTag, e.getMessage());
            } catch (Exception e2) {
                LogUtil.log(this.logTag, e2.getMessage());
                return;
            }
        }
        try {
            if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            LogUtil.log(this.logTag, e.getMessage());
        }
    }

    /**
     * Maps EXIF orientation codes to clockwise degrees: 3 gives 180, 6 gives 90, 8 gives 270. Any
     * other code, an empty path or a read error gives 0.
     */
    private static int readExifRotation(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return 0;
        }
        try {
            switch (new ExifInterface(imagePath).getAttributeInt(StringDecoder.decode(new byte[]{}, (byte) 21, new byte[]{}), 1)) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        if (bitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.postRotate(rotate);
        // The final true turns on bilinear filtering, which smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
