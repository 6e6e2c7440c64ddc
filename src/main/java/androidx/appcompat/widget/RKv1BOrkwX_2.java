/*
 * Declares a public final class with no fields or methods of its own.
 */
package androidx.appcompat.widget;

public final class RKv1BOrkwX_2 {
}
