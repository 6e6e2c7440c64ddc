/*
 * Declares a public final class that has no members of its own.
 */
package android.support.v4.media.session;

public final class ZJ3qId8pIdbjc_2 {
}
