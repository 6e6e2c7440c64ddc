/*
 * Shrinks this text view's font when its text would not fit the view's width, never going below
 * 11sp. On the first draws it captures the paint and starting size, measures the whole text as a
 * single line, and compares that with the width times the allowed line count. On overflow the size
 * is scaled down and scaleFactor turns positive. After that, each draw only reapplies the stored
 * size and returns without measuring again.
 */
package zenvoRo.moDeviIn.multiEqu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.gp6fxe.crypto.AdDisplayUtil;
import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * 文字超出宽度时自动缩小字体
 */
public class AutoSizeTextView extends AppCompatTextView {
    private TextPaint paint;
    private Float originalTextSize;
    /**
     * Stays -1 until an overflow is found; any positive value marks originalTextSize as final.
     */
    private float scaleFactor = -1;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleFactor > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        super.onDraw(canvas);
        if (scaleFactor > 0) {
            return;
        }
        // The one- and two-argument constructors leave paint and size unset, so they are captured
        // here on the first draw.
        if (paint == null || originalTextSize == null) {
            paint = getPaint();
            originalTextSize = paint.getTextSize();
            if (paint == null) {
                return;
            }
        }
        Logger.debug(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) -42), StringDecoder.decodeFirst((byte) -42, new byte[]{}, new byte[]{}) + getText() + StringDecoder.decodeMiddle(new byte[]{}, (byte) -42, new byte[]{}) + getTextSize() + StringDecoder.decodeMiddle(new byte[]{}, (byte) -42, new byte[]{}) + toString());

        if (!TextUtils.isEmpty(getText())) {
            float textWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
            int lines = 1;
            // Unlimited max lines (-1 or Integer.MAX_VALUE) are treated as one line of available
            // width.
            if (getMaxLines() == -1 || getMaxLines() == Integer.MAX_VALUE) {

            } else {
                lines = getMaxLines();
            }
            Logger.debug(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) -42), StringDecoder.decodeFirst((byte) -42, new byte[]{}, new byte[]{}) + textWidth + StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) -42) + lines + StringDecoder.decodeFirst((byte) -42, new byte[]{}, new byte[]{}) + getWidth());

            if (textWidth > ((getWidth() - 10) * lines)) {
                // For example, width 200, one line and text 300px wide: 300 > 190, so the factor
                // is 200/300 and a 30px size becomes 20px.
                scaleFactor = getWidth() * lines / textWidth;
                originalTextSize = originalTextSize * scaleFactor;
                // 小于11sp则采用11sp显示
                if (originalTextSize < AdDisplayUtil.spToPx(getContext(), 11f)) {
                    originalTextSize = (float) AdDisplayUtil.spToPx(getContext(), 11f);
                }
            }
            // Without an overflow this reapplies the captured size, so the next draw measures
            // again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = getPaint();
        originalTextSize = paint.getTextSize();
    }
}
