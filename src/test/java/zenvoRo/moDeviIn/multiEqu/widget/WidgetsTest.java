/*
 * Measures, lays out and drives the custom widgets directly under Robolectric: MaxSizeFrameLayout
 * is built from an attribute set, AutoSizeTextView is drawn to a bare Canvas, and
 * TouchInterceptLayout is placed in an activity's content view and fed synthetic touch-down
 * events.
 */
package zenvoRo.moDeviIn.multiEqu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * MeasureSpec that forces the given size in pixels.
     */
    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void maxSizeFrameLayoutFromXmlCapsItsMeasure() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(game.shell.R.attr.maxWidth, "120px")
                .build();
        MaxSizeFrameLayout layout = new MaxSizeFrameLayout(context, attrs);

        // Even an EXACTLY width of 400 is capped to the 120px maxWidth.
        layout.measure(exactly(400), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));

        assertEquals(120, layout.getMeasuredWidth());
        // With only maxHeight set, the width keeps its exact 400 while the exact height of 300 is
        // cut to 80.
        attrs = Robolectric.buildAttributeSet().addAttribute(game.shell.R.attr.maxHeight, "80px").build();
        layout = new MaxSizeFrameLayout(context, attrs);
        layout.measure(exactly(400), exactly(300));
        assertEquals(400, layout.getMeasuredWidth());
        assertEquals(80, layout.getMeasuredHeight());
    }

    @Test
    public void autoSizeTextViewShrinksLongTextToItsWidth() {
        AutoSizeTextView view = new AutoSizeTextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        // "a long line " is 12 characters, so 30 copies give 360 characters at 40px, far wider
        // than the 200px view.
        view.setText("a long line ".repeat(30));
        view.measure(exactly(200), exactly(60));
        view.layout(0, 0, 200, 60);

        // The size is checked only after draw, the pass after which the shrink is asserted.
        view.draw(new Canvas());

        assertTrue(view.getTextSize() < 40);
        assertTrue(view.getTextSize() >= 11);
    }

    @Test
    public void autoSizeTextViewKeepsShortText() {
        AutoSizeTextView view = new AutoSizeTextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        // Two characters fit in 200px at 40px, so the size must stay exactly 40.
        view.setText("ok");
        view.measure(exactly(200), exactly(60));
        view.layout(0, 0, 200, 60);

        view.draw(new Canvas());

        assertEquals(40f, view.getTextSize(), 0f);
    }

    @Test
    public void touchInterceptLayoutPassesOnlyTouchesOnItsTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The root's 300px top padding places the layout below the top of the window.
        root.setPadding(0, 300, 0, 0);
        TouchInterceptLayout layout = new TouchInterceptLayout(activity);
        View target = new View(activity);
        // The target fills the 100x100 area at the layout's top-left corner.
        layout.addView(target, new FrameLayout.LayoutParams(100, 100));
        root.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // Layout must run so the target has its bounds before any touch is tested.
        shadowOf(Looper.getMainLooper()).idle();
        layout.setTargetView(target);
        layout.setInterceptEnabled(true);

        long now = SystemClock.uptimeMillis();
        // (50,50) falls inside the 100x100 target and (150,50) lies beside it.
        MotionEvent onTarget = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0);
        MotionEvent besideIt = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 50, 0);

        // A touch on the target is passed through; one beside it is intercepted and its x of 150
        // is kept.
        assertFalse(layout.onInterceptTouchEvent(onTarget));
        assertTrue(layout.onInterceptTouchEvent(besideIt));
        assertEquals(150f, layout.getTouchX(), 0f);
        // A GONE target no longer lets touches through, even at the same point.
        target.setVisibility(View.GONE);
        assertTrue(layout.onInterceptTouchEvent(onTarget));
    }
}
