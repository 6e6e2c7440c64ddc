/*
 * Declares a public final class that has no members of its own.
 */
package androidx.core.content.pm;

public final class RKv1BOrkwX_2 {
}
