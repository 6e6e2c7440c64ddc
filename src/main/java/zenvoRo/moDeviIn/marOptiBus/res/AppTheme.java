/*
 * Holds one theme resource id as a mutable public static int; the class cannot be instantiated.
 */
package zenvoRo.moDeviIn.marOptiBus.res;

public final class AppTheme {
    public static int themeDialog = 0x7f110058;

    private AppTheme() {
    }
}
