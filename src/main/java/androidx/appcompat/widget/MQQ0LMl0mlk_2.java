/*
 * Declares a public final class that has no members of its own.
 */
package androidx.appcompat.widget;

public final class MQQ0LMl0mlk_2 {
}
