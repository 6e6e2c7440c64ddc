/*
 * Holds four drawable resource ids as public static fields that are not final, so they are read at
 * run time and may be reassigned.
 */
package zenvoRo.moDeviIn.marOptiBus.res;

public final class AppDrawables {
    public static int drawableIconOk = 0x7f080276;

    public static int drawableIconWarn = 0x7f08027b;

    public static int drawableIconInfo = 0x7f080282;

    public static int drawableIconAlert = 0x7f0800e5;

    private AppDrawables() {
    }
}
