package dorbeNia.diskPartialBreakpoint.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * One engine-driven edit box (raisePopDatagram): an EditText with a border, and the state that its listeners
 * read: the last IME action, and whether the current text change came from the engine.
 */
class EditField extends EditText {
    /** IME action seen before the keyboard went: 1 next, 3 done/search/go/send, 0 none. */
    int lastAction;
    /** Height of the full-screen editor while one is up; 0 when editing starts in place. */
    int fullScreenHeight;
    private boolean internalUpdate;
    private int borderWidth;
    private final Paint borderPaint = new Paint();

    EditField(HostActivity host) {
        super(host);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    /** Sets the text alignment (a View.TEXT_ALIGNMENT_* value). */
    void applyTextAlignment(int alignment) {
        setTextAlignment(alignment);
    }

    /** Sets the keyboard's action key (an EditorInfo.IME_ACTION_* value); no full-screen editor. */
    void applyImeAction(int imeAction) {
        setImeOptions(imeAction | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    /** Sets the border width in pixels; 0 draws none. */
    void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
    }

    void applyBorderWidth(int width) {
        setBorderWidth(width);
        invalidate();
    }

    /** Text size in pixels, as the engine measures. */
    void applyTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /** Marks the next text change as the engine's own, so that it is not sent back. */
    void setInternalUpdate(boolean internal) {
        internalUpdate = internal;
    }

    /** True once for a change that the engine made; clears the mark. */
    boolean takeInternalUpdate() {
        boolean was = internalUpdate;
        internalUpdate = false;
        return was;
    }

    /** Sets the keyboard kind (an InputType value). */
    void setValue(int inputType) {
        setInputType(inputType);
    }

    /** Puts the caret or selection at [selStart, selEnd] and marks [composeStart, composeEnd) as being composed. */
    void applyComposingRange(int selStart, int selEnd, int composeStart, int composeEnd) {
        int len = getText().length();
        setSelection(Math.max(0, Math.min(selStart, len)), Math.max(0, Math.min(selEnd, len)));
        InputConnection connection = onCreateInputConnection(new EditorInfo());
        if (composeStart >= 0 && composeStart < composeEnd && composeEnd <= len) {
            connection.setComposingRegion(composeStart, composeEnd);
        } else {
            connection.finishComposingText();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            canvas.drawRect(getScrollX() + half, getScrollY() + half,
                    getScrollX() + getWidth() - half, getScrollY() + getHeight() - half, borderPaint);
        }
    }
}
