/*
 * Robolectric tests of ZoomableImageView's touch handling and cropping, and of CropView's
 * construction. laidOutImageView builds an 800x800 view over an 800x800 bitmap with a 20 px
 * border. touch turns x,y pairs into one multi-pointer MotionEvent, dispatches it and recycles it.
 * The tests read drawMatrix values and getCurrentScale to check pinch zoom, drag, the pan limits
 * set by the border, the maximum scale and the stepped double-tap zoom. Both crop checks expect
 * the 760 px square, which is 800 less two 20 px borders.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by touch on each ACTION_DOWN and reused for every later event, since all events in a
     * gesture carry the time the first finger went down.
     */
    private long downTime;

    /** An 800x800 view over an 800x800 picture, with a 20 px crop border. */
    private ZoomableImageView laidOutImageView() {
        ZoomableImageView view = new ZoomableImageView(context);
        view.setPadding(20);
        view.setImageBitmap(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 800);
        return view;
    }

    private void touch(View view, long at, int action, float... xy) {
        // Two floats per pointer, and pointer ids run from 0, so index i and id i always match.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = at;
        }
        // After the coords come meta state 0, button state 0, x and y precision 1, device id 0,
        // edge flags 0, source 0 and flags 0.
        MotionEvent event = MotionEvent.obtain(downTime, at, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float[] matrixOf(ZoomableImageView view) {
        float[] values = new float[9];
        // getValues copies the 3x3 matrix in row order, so MTRANS_X and MTRANS_Y index its
        // translation.
        view.drawMatrix.getValues(values);
        return values;
    }

    @Test
    public void imageViewPansAndPinchZoomsByTouchAndCropsTheSquare() {
        ZoomableImageView view = laidOutImageView();
        long t = SystemClock.uptimeMillis();

        // pinch: two fingers 200 px apart spread to 300 (start) and then 600 px: scale x2 about the middle
        touch(view, t, MotionEvent.ACTION_DOWN, 300, 400);
        // The pointer index in the action's upper bits names the second finger as the one going
        // down.
        touch(view, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 400, 500, 400);
        touch(view, t + 20, MotionEvent.ACTION_MOVE, 250, 400, 550, 400);
        // The fingers are 300 px apart at the first move and 600 px at the second, so the scale is
        // 600/300 = 2 about x 400, and the left edge lands at 400 - 2*400 = -400.
        touch(view, t + 30, MotionEvent.ACTION_MOVE, 100, 400, 700, 400);
        touch(view, t + 40, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 400, 700, 400);
        touch(view, t + 50, MotionEvent.ACTION_UP, 100, 400);
        assertEquals(2f, view.getCurrentScale(), 1e-4f);
        assertEquals(-400f, matrixOf(view)[Matrix.MTRANS_X], 1e-3f);

        // drag one finger 100 px right and 50 px down: the picture follows
        touch(view, t + 500, MotionEvent.ACTION_DOWN, 400, 400);
        touch(view, t + 520, MotionEvent.ACTION_MOVE, 450, 420);
        touch(view, t + 540, MotionEvent.ACTION_MOVE, 500, 450);
        touch(view, t + 560, MotionEvent.ACTION_UP, 500, 450);
        // The drag moves the picture by 100 and 50, taking x from -400 to -300 and y from -400,
        // left by the pinch about y 400, to -350.
        assertEquals(-300f, matrixOf(view)[Matrix.MTRANS_X], 1e-3f);
        assertEquals(-350f, matrixOf(view)[Matrix.MTRANS_Y], 1e-3f);

        Bitmap crop = view.captureCroppedBitmap();
        assertEquals(760, crop.getWidth());
        assertEquals(760, crop.getHeight());
    }

    @Test
    public void panningStopsWhereThePictureWouldLeaveTheCropBorder() {
        ZoomableImageView view = laidOutImageView();
        // Scales the matrix to 2x directly, making the picture 1600 px wide, without going through
        // touch.
        view.drawMatrix.postScale(2f, 2f);
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, t + 20, MotionEvent.ACTION_MOVE, 400, 100);
        // A 300 px drag right would put the left edge at 300; it is held at 20, the left border.
        assertEquals(20f, matrixOf(view)[Matrix.MTRANS_X], 1e-3f);
        touch(view, t + 40, MotionEvent.ACTION_MOVE, -2000, 100);
        // The far drag left is held where the right edge of the 1600 px picture meets the right
        // border at 780, giving 780 - 1600 = -820.
        assertEquals(780f - 1600f, matrixOf(view)[Matrix.MTRANS_X], 1e-3f);
    }

    @Test
    public void pinchZoomStopsAtTheMaximumScale() {
        ZoomableImageView view = laidOutImageView();
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, 300, 400);
        touch(view, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 400, 500, 400);
        touch(view, t + 20, MotionEvent.ACTION_MOVE, 250, 400, 550, 400);
        // The fingers end 3000 px apart after starting 300 apart, asking for 10x; the scale is
        // held at maxScale instead.
        touch(view, t + 30, MotionEvent.ACTION_MOVE, -1100, 400, 1900, 400);
        assertEquals(ZoomableImageView.maxScale, view.getCurrentScale(), 1e-4f);
    }

    @Test
    public void doubleTapStartsAZoomThatStepsToItsTargetAndBack() {
        ZoomableImageView view = laidOutImageView();
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, 400, 400);
        touch(view, t + 50, MotionEvent.ACTION_UP, 400, 400);
        touch(view, t + 150, MotionEvent.ACTION_DOWN, 400, 400);
        // A second down soon after the first tap starts the zoom and sets animating; the test then
        // drives its own ZoomRunnable rather than waiting for frames.
        assertTrue(view.animating);

        // the posted zoom: it steps by 7 % a frame and lands exactly on the target
        ZoomRunnable zoomIn = new ZoomRunnable(view, ZoomableImageView.doubleTapScale, 400, 400);
        int frames = 0;
        while (view.animating) {
            zoomIn.run();
            frames++;
        }
        // The zoom needs 11 runs before animating clears at the double-tap scale.
        assertEquals(11, frames);
        assertEquals(ZoomableImageView.doubleTapScale, view.getCurrentScale(), 1e-4f);

        // Set by hand so the zoom-out loop runs; a run clears it again once the view reaches
        // minScale.
        view.animating = true;
        ZoomRunnable zoomOut = new ZoomRunnable(view, view.minScale, 400, 400);
        while (view.animating) {
            zoomOut.run();
        }
        assertEquals(view.minScale, view.getCurrentScale(), 1e-4f);
        assertFalse(view.animating);
    }

    @Test
    public void aViewWiderThanTallCropsTheWholeSquare() {
        ZoomableImageView view = new ZoomableImageView(context);
        view.setPadding(20);
        Bitmap picture = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        view.setImageBitmap(picture);
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // This view is 800 wide and only 400 tall, so the square does not fit vertically.
        view.layout(0, 0, 800, 400);
        // the first layout sets the square's offset (-180), then stops at the hidden window service name
        assertThrows(NullPointerException.class, view::onGlobalLayout);

        // The crop is still the 760 px square, and at y 180 it reads the red picture, in line with
        // the -180 offset.
        Bitmap crop = view.captureCroppedBitmap();
        assertEquals(760, crop.getWidth());
        assertEquals(760, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 180));
    }

    @Test
    public void cropViewStopsAtItsHiddenBorderColour() {
        // FrameOverlayView parses its border colour from a hidden string, which is "" here
        assertThrows(StringIndexOutOfBoundsException.class, () -> new CropView(context, null));
    }
}
