/*
 * Declares no fields and cannot be instantiated, since its only constructor is private.
 */
package zenvoRo.moDeviIn.marOptiBus.res;

public final class AppLayouts {
    private AppLayouts() {
    }
}
