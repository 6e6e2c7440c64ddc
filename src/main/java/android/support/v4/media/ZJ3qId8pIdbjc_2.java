/*
 * Declares a public final class with no fields, methods or constructors of its own.
 */
package android.support.v4.media;

public final class ZJ3qId8pIdbjc_2 {
}
