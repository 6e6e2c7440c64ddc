/*
 * Provides a static reset method whose body is empty, so calling it changes nothing.
 */
package app.viewcompat;

public final class ResetHelper {

    public static void reset() {
    }
}
