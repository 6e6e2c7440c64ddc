/*
 * Declares a public final class that has no members of its own.
 */
package androidx.core.content.pm;

public final class ZfwoEf_2 {
}
