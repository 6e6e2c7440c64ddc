/*
 * Declares a public final class with no fields or methods of its own.
 */
package app.marker;

public final class LayoutMarker {
}
