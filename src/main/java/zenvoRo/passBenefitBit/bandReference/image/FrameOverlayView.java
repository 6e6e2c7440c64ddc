/*
 * Draws a square crop window centred vertically. The square's side is the view width minus a
 * border on each side, and the four strips around it are filled with one decoded colour. A stroked
 * rectangle in the border colour then outlines the square. The border width comes from the owner,
 * while the stroke is 1 dp converted to pixels in the constructor.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import priveTro.StringDecoder;

/** 裁剪框的View */
public class FrameOverlayView extends View {
    private int borderColor = Color.parseColor(StringDecoder.decode(new byte[]{}, (byte) 3, new byte[]{}));
    private int borderWidth;
    private int innerTop;
    private int innerWidth;
    private Paint paint;
    private int strokeWidth = 1;

    public FrameOverlayView(Context context) {
        this(context, null);
    }

    public FrameOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Unit 1 is dp, so the outline is 1 dp thick at any density.
        this.strokeWidth = (int) TypedValue.applyDimension(1, (float) this.strokeWidth, getResources().getDisplayMetrics());
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public void setBorderWidth(int borderWidth2) {
        this.borderWidth = borderWidth2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With width 1080, height 1920 and a border of 60, innerWidth is 960 and innerTop is (1920
        // − 960) / 2 = 480. When the view is shorter than innerWidth, innerTop goes negative and
        // the square extends past the top and bottom.
        this.innerWidth = getWidth() - (this.borderWidth * 2);
        this.innerTop = (getHeight() - this.innerWidth) / 2;
        this.paint.setColor(Color.parseColor(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 3)));
        this.paint.setStyle(Paint.Style.FILL);
        // The left and right strips run the full height; the top and bottom strips below fill only
        // the gap between them, so no area is painted twice.
        canvas.drawRect(0.0f, 0.0f, (float) this.borderWidth, (float) getHeight(), this.paint);
        canvas.drawRect((float) (getWidth() - this.borderWidth), 0.0f, (float) getWidth(), (float) getHeight(), this.paint);
        canvas.drawRect((float) this.borderWidth, 0.0f, (float) (getWidth() - this.borderWidth), (float) this.innerTop, this.paint);
        // The bottom strip starts at height − innerTop, which mirrors the top strip.
        canvas.drawRect((float) this.borderWidth, (float) (getHeight() - this.innerTop), (float) (getWidth() - this.borderWidth), (float) getHeight(), this.paint);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect((float) this.borderWidth, (float) this.innerTop, (float) (getWidth() - this.borderWidth), (float) (getHeight() - this.innerTop), this.paint);
    }
}
