/*
 * Declares a public final class with no fields or methods of its own.
 */
package app.viewcompat;

public final class ToolbarStub {
}
