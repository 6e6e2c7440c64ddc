/*
 * Declares a public final class with no fields or methods of its own.
 */
package androidx.appcompat.widget;

public final class FihtKeKxMdlvBx_2 {
}
