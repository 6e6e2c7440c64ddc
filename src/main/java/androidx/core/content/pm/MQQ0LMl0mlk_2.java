/*
 * Declares a public final class with no fields or methods of its own.
 */
package androidx.core.content.pm;

public final class MQQ0LMl0mlk_2 {
}
