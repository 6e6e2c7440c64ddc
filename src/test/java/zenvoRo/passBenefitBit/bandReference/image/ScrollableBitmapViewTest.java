/*
 * Robolectric tests of ScrollableBitmapView, which draws a view-sized window cut from a larger
 * bitmap at a scroll offset. DrawnBitmap overrides one drawBitmap overload to keep the last bitmap
 * passed to it, so drawnBy hands back exactly the window the view drew. viewOver lays the view out
 * at 100x50 before setting the bitmap.
 */
package zenvoRo.passBenefitBit.bandReference.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollableBitmapViewTest {

    /** Keeps the bitmap that the view draws. */
    private static final class DrawnBitmap extends Canvas {
        Bitmap drawn;

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            drawn = bitmap;
        }
    }

    private static Bitmap drawnBy(ScrollableBitmapView view) {
        DrawnBitmap canvas = new DrawnBitmap();
        view.draw(canvas);
        return canvas.drawn;
    }

    private static ScrollableBitmapView viewOver(Bitmap source) {
        ScrollableBitmapView view = new ScrollableBitmapView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 50);
        view.setBitmap(source);
        return view;
    }

    @Test
    public void scrollShowsTheViewSizedWindowAtTheOffset() {
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // The red pixel at x 40, y 30 ends up at the window's corner after scroll(30, 40), so
        // scroll takes the top offset first and the left offset second.
        source.setPixel(40, 30, Color.RED);
        ScrollableBitmapView view = viewOver(source);

        view.scroll(30, 40);

        Bitmap window = drawnBy(view);
        // The window takes the view's 100x50 size, not the bitmap's 300x200.
        assertEquals(100, window.getWidth());
        assertEquals(50, window.getHeight());
        assertEquals(Color.RED, window.getPixel(0, 0));
    }

    @Test
    public void scrollOutsideTheBitmapKeepsTheWindow() {
        ScrollableBitmapView view = viewOver(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        view.scroll(10, 10);
        Bitmap before = drawnBy(view);

        // In that (top, left) order, every offset here leaves the bitmap: 151 plus 50 rows passes
        // 200, 201 plus 100 columns passes 300, and negative offsets start before 0.
        view.scroll(151, 0);
        view.scroll(0, 201);
        view.scroll(-10, 0);
        view.scroll(0, -10);

        // assertSame: after the refused scrolls the view draws the very same bitmap object as
        // before, not a newly cut one.
        assertSame(before, drawnBy(view));
    }
}
