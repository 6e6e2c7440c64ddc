/*
 * Declares a public final class with no fields or methods of its own.
 */
package androidx.appcompat.app;

public final class ZJ3qId8pIdbjc_2 {
}
