/*
 * Declares a public final class with no fields or methods of its own.
 */
package androidx.core.content.pm;

public final class CrumpMr6_2 {
}
