/*
 * Draws text, paths and raw pixel blocks into one Bitmap through a single Canvas. Fill and stroke
 * colors, stroke width, cap, join, font and alignment are held as per-instance state that each
 * draw call reads when it runs. Text drawing goes through a lazily built TextPaint: setTextParams
 * drops it, ensurePaint rebuilds it, and the fill or stroke draw then measures, optionally
 * compresses and aligns the text. resetPath or buildRectPath must run before moveTo, lineTo or
 * closePath, and resizeBitmap before any pixel call. The typeface cache and the weak application
 * context are static and shared by all instances.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;

import priveTro.ByteStrings;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

public class CanvasRenderer {

    private static final String TAG = "equiSy";

    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;
    private static final int ALIGN_TOP = 0;
    private static final int ALIGN_MIDDLE = 1;
    private static final int ALIGN_BOTTOM = 2;
    /**
     * Used only when skewed is set; a negative skew slants glyph tops to the right, giving a
     * synthetic oblique.
     */
    private static float TEXT_SKEW_X = -0.25f;

    /**
     * The canvas exists from construction but has no target until resizeBitmap binds it to a
     * bitmap.
     */
    private Canvas canvas = new Canvas();
    private Bitmap bitmap;
    private Path path;
    private Paint paint;
    private TextPaint textPaint;
    /**
     * With the defaults, the given point stays where drawText puts it: the left end of the
     * baseline.
     */
    private int horizontalAlign = ALIGN_LEFT;
    private int verticalAlign = ALIGN_BOTTOM;
    /**
     * Channels are stored as ints meant for 0 to 255 by setFillColor and setStrokeColor; the
     * defaults give opaque black.
     */
    private int fillRed = 0;
    private int fillGreen = 0;
    private int fillBlue = 0;
    private int fillAlpha = 255;
    private int strokeRed = 0;
    private int strokeGreen = 0;
    private int strokeBlue = 0;
    private int strokeAlpha = 255;
    private String fontFamily = ByteStrings.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{});
    private float textSize = 40f;
    /**
     * A stroke width of zero makes Android draw one-pixel hairlines.
     */
    private float strokeWidth = 0f;
    private boolean bold = false;
    private boolean italic = false;
    private boolean skewed = false;
    private boolean hasFontFeatures = false;
    private String strokeCap = ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -64, new byte[]{});
    private String strokeJoin = ByteStrings.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{});
    /**
     * Held weakly so the renderer does not keep the context alive; only the asset branch of
     * loadTypeface reads it.
     */
    private static WeakReference<Context> appContext;

    /**
     * Static and shared, keyed by whatever string the caller passes; entries leave only through
     * clearTypefaceCache.
     */
    private static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    private CanvasRenderer() {

    }

    /**
     * After this, loadTypeface's appContext.get() throws for non-file fonts; its catch logs the
     * error and nothing is cached.
     */
    static void clearAppContext() {
        appContext = null;
    }

    static void setAppContext(Context appContext) {
        CanvasRenderer.appContext = new WeakReference<Context>(appContext);
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Builds a font from a file path or from app assets and stores it under fontFile, so a later
     * createTextPaint whose key equals fontFile reuses it instead of calling Typeface.create. A
     * key already cached returns at once, and any failure is logged with nothing stored.
     */
    private static void loadTypeface(String fontFile, String fontFamily) {
        if (!typefaceCache.containsKey(fontFile)) {
            try {
                Typeface tf = null;
                if (fontFamily.startsWith(ByteStrings.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{}))) {
                    tf = Typeface.createFromFile(fontFamily);
                } else {
                    if (appContext.get() != null) {
                        String assetStr = ByteStrings.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{});
                        if (fontFamily.startsWith(assetStr)) {
                            // Strips the prefix so the remainder is a path relative to the assets
                            // root, which createFromAsset expects.
                            fontFamily = fontFamily.substring(assetStr.length());
                        }
                        tf = Typeface.createFromAsset(appContext.get().getAssets(), fontFamily);
                    }
                }
                // tf stays null when the context has been collected, so the key remains uncached
                // and a later call can retry.
                if (tf != null) {
                    typefaceCache.put(fontFile, tf);
                }
            } catch (Exception e) {
                AppLog.log(TAG, e.getMessage());
            }
        }
    }

    private static void clearTypefaceCache() {
        typefaceCache.clear();
    }

    /**
     * Height is descent minus ascent; ascent is negative, so ascent -30 and descent 8 give 38.
     */
    private MeasuredSize measureSize(String text) {
        ensurePaint();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return new MeasuredSize(this, measureTextWidth(text), fm.descent - fm.ascent);
    }

    /**
     * Shifts the point by the measured box. For example, a width of 100 and a height of 40 with
     * center and top alignment move (50, 0) to (0, 40). Bottom alignment leaves y on the baseline.
     */
    private FloatPoint alignPoint(FloatPoint point, String text) {
        FloatPoint result = new FloatPoint(this, point);
        MeasuredSize size = measureSize(text);
        if (horizontalAlign == ALIGN_CENTER) {
            result.x -= size.width / 2.0f;
        } else if (horizontalAlign == ALIGN_RIGHT) {
            result.x -= size.width;
        }
        if (verticalAlign == ALIGN_TOP) {
            result.y += size.height;
        } else if (verticalAlign == ALIGN_MIDDLE) {
            result.y += size.height / 2.0f;
        }
        return result;
    }

    /**
     * Built from the current text fields; the float size is truncated, so 40.7 becomes 40.
     */
    private void ensurePaint() {
        if (textPaint == null) {
            textPaint = createTextPaint(fontFamily, (int) textSize, bold, italic, skewed, hasFontFeatures);
        }
    }

    /**
     * The cache key is fontFamily plus a suffix for bold and one for italic, so a typeface stored
     * by loadTypeface under a matching key takes precedence over the system lookup. Bold also
     * turns on fake bold.
     */
    private static TextPaint createTextPaint(String fontFamily,
                                             int textSize,
                                             boolean bold,
                                             boolean italic,
                                             boolean skewed,
                                             boolean hasFontFeatures) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        String typefaceKey = fontFamily;
        if (bold) {
            typefaceKey += ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64);
            textPaint.setFakeBoldText(true);
        }
        if (italic) {
            typefaceKey += ByteStrings.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{});
        }
        // Loads the typeface.
        Typeface typeface;
        if (typefaceCache.containsKey(typefaceKey)) {
            typeface = typefaceCache.get(typefaceKey);
        } else {
            // The style is applied only on this fallback path; a cached typeface is used as
            // stored.
            int style = Typeface.NORMAL;
            if (bold && italic) {
                style = Typeface.BOLD_ITALIC;
            } else if (bold) {
                style = Typeface.BOLD;
            } else if (italic) {
                style = Typeface.ITALIC;
            }
            typeface = Typeface.create(fontFamily, style);
        }
        textPaint.setTypeface(typeface);
        if (skewed) {
            textPaint.setTextSkewX(TEXT_SKEW_X);
        }
        if (hasFontFeatures) {
            textPaint.setFontFeatureSettings(ByteStrings.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
        }

        return textPaint;
    }

    /**
     * When the name matches no branch, the paint keeps its previous cap, because the paint object
     * is reused across draws.
     */
    private void applyStrokeCap(Paint paint) {
        if (strokeCap.equals(ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -64, new byte[]{}))) {
            paint.setStrokeCap(Paint.Cap.BUTT);
        } else if (strokeCap.equals(ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64))) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        } else if (strokeCap.equals(ByteStrings.decodeKeyMiddle(new byte[]{}, (byte) -64, new byte[]{}))) {
            paint.setStrokeCap(Paint.Cap.SQUARE);
        }
    }

    /**
     * Takes effect at the next path draw, when applyStrokeCap reads it.
     */
    private void setStrokeCap(String strokeCap) {
        this.strokeCap = strokeCap;
    }

    private void applyStrokeJoin(Paint paint) {
        if (strokeJoin.equals(ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64))) {
            paint.setStrokeJoin(Paint.Join.BEVEL);
        } else if (strokeJoin.equals(ByteStrings.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -64))) {
            paint.setStrokeJoin(Paint.Join.ROUND);
        } else if (strokeJoin.equals(ByteStrings.decodeKeyFirst((byte) -64, new byte[]{}, new byte[]{}))) {
            paint.setStrokeJoin(Paint.Join.MITER);
        }
    }

    private void setStrokeJoin(String strokeJoin) {
        this.strokeJoin = strokeJoin;
    }

    /**
     * Clearing textPaint makes ensurePaint build a fresh paint with these settings on the next
     * text call.
     */
    private void setTextParams(String fontFamily,
                               float textSize,
                               boolean bold,
                               boolean italic,
                               boolean skewed,
                               boolean hasFontFeatures) {
        this.fontFamily = fontFamily;
        this.textSize = textSize;
        this.bold = bold;
        this.italic = italic;
        this.skewed = skewed;
        this.hasFontFeatures = hasFontFeatures;
        textPaint = null;
    }

    private float measureTextWidth(String text) {
        ensurePaint();
        return textPaint.measureText(text);
    }

    // Compresses the text horizontally when it is wider than the desired width.
    private void scaleTextToWidth(TextPaint textPaint, String text, float desired) {
        // Float.MIN_VALUE is the smallest positive float, so any desired width of zero or less
        // means no limit.
        if (desired < Float.MIN_VALUE) {
            return;
        }
        float width = measureTextWidth(text);
        // Also returns when the text already fits. For example, a width of 200 with a desired 150
        // sets a scale of 0.75, so the text draws 150 wide.
        if (width - desired < Float.MIN_VALUE) {
            return;
        }
        textPaint.setTextScaleX(desired / width);
    }

    private void drawFillText(String text, float x, float y, float desired) {
        ensurePaint();
        textPaint.setARGB(fillAlpha, fillRed, fillGreen, fillBlue);
        textPaint.setStyle(Paint.Style.FILL);
        // The scale is set before alignPoint, so alignment measures the compressed width: centered
        // 200-wide text scaled to 150 shifts left by 75, not 100.
        scaleTextToWidth(textPaint, text, desired);
        FloatPoint point = alignPoint(new FloatPoint(this, x, y), text);
        canvas.drawText(text, point.x, point.y, textPaint);
        // Restoring the scale keeps later measurements and draws on the shared paint at natural
        // width.
        textPaint.setTextScaleX(1f);
    }

    private void drawStrokeText(String text, float x, float y, float desired) {
        ensurePaint();
        // Shares one paint with the fill draw, so color, style and stroke width are set afresh on
        // each call.
        textPaint.setARGB(strokeAlpha, strokeRed, strokeGreen, strokeBlue);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeWidth);
        scaleTextToWidth(textPaint, text, desired);
        FloatPoint point = alignPoint(new FloatPoint(this, x, y), text);
        canvas.drawText(text, point.x, point.y, textPaint);
        textPaint.setTextScaleX(1f);
    }

    /**
     * Reuses one Path and creates it on first use; moveTo, lineTo and closePath dereference it
     * directly.
     */
    private void resetPath() {
        if (path == null) {
            path = new Path();
        }
        path.reset();
    }

    private void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    private void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    private void closePath() {
        path.close();
    }

    /**
     * Traces the corners starting from the origin corner; for 10, 20, 30, 40 the path runs
     * (10,20), (10,60), (40,60), (40,20) and closes.
     */
    private void buildRectPath(float x, float y, float width, float height) {
        resetPath();
        moveTo(x, y);
        lineTo(x, y + height);
        lineTo(x + width, y + height);
        lineTo(x + width, y);
        closePath();
    }

    private void saveCanvas() {
        canvas.save();
    }

    private void restoreCanvas() {
        // A save count of 1 is the canvas's base level, so an unmatched restore is skipped instead
        // of popping past it.
        if (canvas.getSaveCount() > 1) {
            canvas.restore();
        }
    }

    /**
     * Fills with the fill color, then strokes the same path in that color as a zero-width hairline
     * with the cap and join applied. Finally it stores strokeWidth on the paint. Whichever of this
     * method or drawStrokePath creates the paint first decides whether antialiasing is on.
     */
    private void fillAndStrokePath() {
        if (paint == null) {
            paint = new Paint();
        }
        // An empty Path draws nothing, so this runs even before any path has been built.
        if (path == null) {
            path = new Path();
        }
        paint.setARGB(fillAlpha, fillRed, fillGreen, fillBlue);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(0.0f);
        applyStrokeCap(paint);
        applyStrokeJoin(paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeWidth);
    }

    private void drawStrokePath() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
        }
        if (path == null) {
            path = new Path();
        }

        paint.setARGB(strokeAlpha, strokeRed, strokeGreen, strokeBlue);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        applyStrokeCap(paint);
        applyStrokeJoin(paint);
        canvas.drawPath(path, paint);
    }

    /**
     * Sizes round up, so 10.2 by 5.0 gives 11 by 5, and the old contents are not copied. The
     * canvas is rebound first, and the old bitmap's recycle is posted to the main looper, so it
     * runs later on that thread rather than inside this call.
     */
    private void resizeBitmap(float newWidth, float newHeight) {
        final Bitmap oldBitmap = bitmap;
        bitmap = Bitmap.createBitmap((int) Math.ceil(newWidth), (int) Math.ceil(newHeight), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (oldBitmap != null && !oldBitmap.isRecycled()) {
                        oldBitmap.recycle();
                    }
                } catch (Exception e) {
                    AppLog.log(CanvasRenderer.getTag(), ByteStrings.decodeKeyFirst((byte) 109, new byte[]{}, new byte[]{}) + e.getMessage());
                }
            }
        });
    }

    private void clearBitmapPixels(float x, float y, float width, float height) {
        // setPixels replaces pixels without blending, so writing 0 (fully transparent) erases the
        // region.
        int color = 0;

        // The array length truncates the float product, while setPixels truncates each side: 3.7
        // by 2.5 gives an array of 9 but writes 3 by 2. The region must lie inside the bitmap.
        int[] data = new int[(int) (width * height)];
        for (int i = 0; i < data.length; i++) {
            data[i] = color;
        }

        bitmap.setPixels(data, 0, (int) width, (int) x, (int) y, (int) width, (int) height);
    }

    private void fillBitmap(float x, float y, float width, float height) {
        int a = fillAlpha & 0xFF;
        int r = fillRed & 0xFF;
        int g = fillGreen & 0xFF;
        int b = fillBlue & 0xFF;

        // For 255, 255, 0, 0 this packs 0xFFFF0000; the masks above keep only the low 8 bits, so
        // 256 becomes 0.
        int color = a << 24 | r << 16 | g << 8 | b;

        int[] data = new int[(int) (width * height)];
        for (int i = 0; i < data.length; i++) {
            data[i] = color;
        }

        bitmap.setPixels(data, 0, (int) width, (int) x, (int) y, (int) width, (int) height);
    }

    // Converts RGBA bytes into ARGB pixels.
    private void applyBitmapBytes(byte[] data, float width, float height, float x, float y) {
        // Reads four bytes per pixel, so data needs at least width times height times 4 bytes;
        // bytes 0x10, 0x20, 0x30, 0x40 become 0x40102030.
        int[] imageData = new int[(int) (width * height)];
        for (int i = 0; i < imageData.length; i++) {
            byte r = data[i * 4];
            byte g = data[i * 4 + 1];
            byte b = data[i * 4 + 2];
            byte a = data[i * 4 + 3];
            imageData[i] = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
        }

        bitmap.setPixels(imageData, 0, (int) width, (int) x, (int) y, (int) width, (int) height);
    }

    /**
     * Sizes the array at four bytes per pixel, matching the ARGB_8888 bitmaps that resizeBitmap
     * makes, and returns null before any bitmap exists. The bytes are raw pixel memory and are not
     * converted the way applyBitmapBytes converts its input.
     */
    private byte[] readBitmapBytes() {
        if (bitmap != null) {
            byte[] array = new byte[bitmap.getWidth() * bitmap.getHeight() * 4];

            ByteBuffer buffer = ByteBuffer.wrap(array);
            buffer.order(ByteOrder.nativeOrder());

            bitmap.copyPixelsToBuffer(buffer);

            return array;
        }
        return null;
    }

    private void setFillColor(float r, float g, float b, float alpha) {
        // Inputs meant for 0 to 1 are scaled and truncated: 0.5 gives 127 and 1.0 gives 255.
        fillRed = (int) (r * 255);
        fillGreen = (int) (g * 255);
        fillBlue = (int) (b * 255);
        fillAlpha = (int) (alpha * 255);
    }

    private void setStrokeColor(float r, float g, float b, float alpha) {
        strokeRed = (int) (r * 255);
        strokeGreen = (int) (g * 255);
        strokeBlue = (int) (b * 255);
        strokeAlpha = (int) (alpha * 255);
    }

    private void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Any code other than center or right leaves x unshifted, acting as left.
     */
    private void setHorizontalAlign(int align) {
        horizontalAlign = align;
    }

    /**
     * Any code other than top or middle leaves y on the baseline, acting as bottom.
     */
    private void setVerticalAlign(int align) {
        verticalAlign = align;
    }
}
