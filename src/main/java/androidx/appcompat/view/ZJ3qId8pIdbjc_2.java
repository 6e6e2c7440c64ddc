/*
 * Declares a public final class that has no members of its own.
 */
package androidx.appcompat.view;

public final class ZJ3qId8pIdbjc_2 {
}
