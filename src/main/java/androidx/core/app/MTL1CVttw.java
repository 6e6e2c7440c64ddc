/*
 * Declares a public final class with no fields or methods of its own.
 */
package androidx.core.app;

public final class MTL1CVttw {
}
