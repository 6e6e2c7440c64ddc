/*
 * Holds twelve resource ids, named for colors, dimensions, layouts, strings and styles, as public
 * static ints that are not final, so reads happen at run time instead of being inlined; the
 * private constructor prevents instances.
 */
package zenvoRo.moDeviIn.marOptiBus.res;

public final class AppIds {
    public static int colorAccent = 0x7f060193;

    public static int dimenMargin = 0x7f06006c;

    public static int layoutMain = 0x7f060165;

    public static int layoutOverlay = 0x7f06006d;

    public static int stringConfirm = 0x7f06006b;

    public static int stringNote = 0x7f06004d;

    public static int stringPrompt = 0x7f06006e;

    public static int stringTitle = 0x7f0600cc;

    public static int stringSubtitle = 0x7f0601d0;

    public static int stringCancel = 0x7f06006f;

    public static int styleButton = 0x7f0601cf;

    public static int styleDialog = 0x7f06004b;

    private AppIds() {
    }
}
