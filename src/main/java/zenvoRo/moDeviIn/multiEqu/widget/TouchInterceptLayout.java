/*
 * Frame layout that, while interception is enabled, takes over every touch landing outside a
 * chosen target view, so its children only receive touches inside that target.
 * onInterceptTouchEvent records each event's position and converts the target's window location
 * into this layout's coordinates. It returns true for anything outside the target's bounds, or
 * when no visible target is set. With interception off, the FrameLayout default decides.
 */
package zenvoRo.moDeviIn.multiEqu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * 开启拦截开关 setInterceptEnabled(boolean) 后，只有落在目标 View 内的触摸事件才交给父类处理
 */
public class TouchInterceptLayout extends FrameLayout {
    private final static String TAG = StringDecoder.decodeFirst((byte) -98, new byte[]{}, new byte[]{});
    /**
     * False by default, so touches pass through normally until setInterceptEnabled(true) is
     * called.
     */
    private boolean interceptEnabled;
    /**
     * Coordinates of the latest event seen by onInterceptTouchEvent, relative to this layout,
     * updated whether or not interception is on.
     */
    private float touchX, touchY;
    private View targetView;

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public float getTouchY() {
        return touchY;
    }

    public float getTouchX() {
        return touchX;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        if (interceptEnabled) {
            Logger.debug(TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) -98, new byte[]{}));
            // A missing, invisible or gone target means every touch is intercepted.
            if (null == targetView || targetView.getVisibility() != View.VISIBLE) {
                return true;
            }
            Logger.debug(TAG, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) -98) + event.getX());
            Logger.debug(TAG, StringDecoder.decodeFirst((byte) -98, new byte[]{}, new byte[]{}) + event.getY());
            int[] location = new int[2];
            targetView.getLocationInWindow(location);
            int[] origin = new int[2];
            // Subtracting the two window positions gives the target's offset inside this layout,
            // the same frame as event.getX() and getY(). For example, a target at (100,200) and
            // the layout at (0,50) give x=100 and y=150.
            getLocationInWindow(origin);
            int x = location[0] - origin[0];
            int y = location[1] - origin[1];
            Logger.debug(TAG, StringDecoder.decodeFirst((byte) -98, new byte[]{}, new byte[]{}) + x);
            Logger.debug(TAG, StringDecoder.decodeFirst((byte) -98, new byte[]{}, new byte[]{}) + y);
            Logger.debug(TAG, StringDecoder.decodeFirst((byte) -98, new byte[]{}, new byte[]{}) + targetView.getWidth());
            Logger.debug(TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) -98, new byte[]{}) + targetView.getHeight());

            // The bounds are strict, so a touch exactly on an edge counts as outside; with x=100
            // and width 80, only 100 < X < 180 passes.
            if (!(x < event.getX())) {
                return true;
            } else if (!(event.getX() < x + targetView.getWidth())) {
                return true;
            } else if (!(y < event.getY())) {
                return true;
            } else if (!(event.getY() < y + targetView.getHeight())) {
                return true;
            } else {
                Logger.debug(TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) -98, new byte[]{}));
                return super.onInterceptTouchEvent(event);
            }
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    public View getTargetView() {
        return targetView;
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
