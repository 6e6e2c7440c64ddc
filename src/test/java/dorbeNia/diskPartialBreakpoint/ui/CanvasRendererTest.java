/*
 * Checks that CanvasRenderer's private drawing methods, called by reflection the way native code
 * would call them, end up on its Android Canvas and in its bitmap. Each test builds a renderer
 * through its private constructor, sets a size, issues draw calls by method name, then reads back
 * the Robolectric shadow canvas, the raw bitmap bytes or the private text paint. The helpers match
 * methods by name and argument count only, so call order in each test is the order the engine
 * would use. The font test relies on a static typeface cache that outlives any single renderer.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** M2: the engine draws through CanvasRenderer's private methods (as over JNI) and reads the pixels back. */
@RunWith(RobolectricTestRunner.class)
public class CanvasRendererTest {

    /**
     * Takes the first declared method whose name and parameter count match, so overloads with the
     * same count cannot be told apart. A Class target means a static call with a null receiver.
     * Only methods declared on that exact class are searched, not inherited ones. Arguments must
     * box to the real parameter types, for example 4f for a float.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : type.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(target instanceof Class ? null : target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Reads a field declared on the object's runtime class itself; a field from a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * The no-argument constructor is private, so it is opened before use, as the engine would do.
     */
    private static CanvasRenderer newRenderer() throws Exception {
        Constructor<CanvasRenderer> c = CanvasRenderer.class.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    @Test
    public void drawsTextAndPathsAndHandsBackPixels() throws Exception {
        CanvasRenderer r = newRenderer();
        call(r, "resizeBitmap", 4f, 2f);
        // The pixel checks below expect this fill colour to read back as opaque red, 0xFFFF0000.
        call(r, "setFillColor", 1f, 0f, 0f, 1f);
        // Covers pixels (0,0) and (1,1), which are asserted red; (2,0) lies outside and stays
        // zero.
        call(r, "fillBitmap", 0f, 0f, 2f, 2f);
        // Puts a one-pixel block of four bytes into the bitmap; the check at (3,1) expects it to
        // come back as opaque blue, 0xFF0000FF.
        call(r, "applyBitmapBytes", new byte[]{0, 0, (byte) 255, (byte) 255}, 1f, 1f, 3f, 1f);
        call(r, "setHorizontalAlign", 1);
        call(r, "drawFillText", "score", 20f, 10f, 0f);
        call(r, "buildRectPath", 0f, 0f, 2f, 1f);
        call(r, "fillAndStrokePath");
        call(r, "drawStrokePath");

        // The canvas is private; the shadow gives access to the text and path draws it recorded.
        ShadowLegacyCanvas canvas = Shadow.extract((Canvas) field(r, "canvas"));
        assertEquals("score", canvas.getDrawnTextEvent(0).text);
        // centred: 20 less half the measured width
        float width = (Float) call(r, "measureTextWidth", "score");
        // For example, if "score" measures 30, it is drawn at x = 20 − 15 = 5.
        assertEquals(20f - width / 2f, canvas.getDrawnTextEvent(0).x, 0.001f);
        // The path and stroke calls above are expected to leave three path draws in the shadow's
        // history.
        assertEquals(3, canvas.getPathPaintHistoryCount());

        byte[] bytes = (byte[]) call(r, "readBitmapBytes");
        assertEquals(4 * 2 * 4, bytes.length);
        android.graphics.Bitmap check = android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888);
        // The renderer's bytes are in the bitmap's in-memory layout, so they are wrapped in native
        // order before being copied into a fresh ARGB_8888 bitmap and read per pixel.
        check.copyPixelsFromBuffer(java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.nativeOrder()));
        assertEquals(0xFFFF0000, check.getPixel(0, 0));
        assertEquals(0xFFFF0000, check.getPixel(1, 1));
        assertEquals(0xFF0000FF, check.getPixel(3, 1));
        // A pixel that no call touched stays fully transparent, 0.
        assertEquals(0, check.getPixel(2, 0));
    }

    @Test
    public void aSqueezedTextLeavesLaterTextsAtFullWidth() throws Exception {
        CanvasRenderer r = newRenderer();
        call(r, "resizeBitmap", 8f, 8f);
        // Reference width of "abcd" measured before any squeezing.
        float full = (Float) call(r, "measureTextWidth", "abcd");
        // "abcdefgh" is forced into the width of "abcd", so the renderer has to narrow the paint
        // for this one draw.
        call(r, "drawFillText", "abcdefgh", 0f, 0f, full);
        // The same text measured again must match the earlier width, so the squeeze may not stay
        // on the shared paint.
        assertEquals(full, (Float) call(r, "measureTextWidth", "abcd"), 0.001f);
    }

    @Test
    public void aLoadedFontIsUsedUnderItsKey() throws Exception {
        // the hidden file prefix is "", so every font path is read as a file
        call(CanvasRenderer.class, "loadTypeface", "title", "/system/fonts/title.ttf");
        // The font is loaded statically before this renderer exists, so the cache it lands in is
        // shared across instances.
        CanvasRenderer r = newRenderer();
        call(r, "setTextParams", "title", 12f, true, false, false, false);
        // The paint's typeface is checked only after a measure has run, so it does not matter
        // whether setTextParams or the measure applies the font.
        call(r, "measureTextWidth", "x");
        Field cache = CanvasRenderer.class.getDeclaredField("typefaceCache");
        cache.setAccessible(true);
        Typeface loaded = ((java.util.Map<String, Typeface>) cache.get(null)).get("title");
        assertSame(loaded, ((TextPaint) field(r, "textPaint")).getTypeface());
    }
}
