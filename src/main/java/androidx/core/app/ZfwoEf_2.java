/*
 * Declares a public final class that has no members of its own.
 */
package androidx.core.app;

public final class ZfwoEf_2 {
}
