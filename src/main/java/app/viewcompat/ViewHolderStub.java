/*
 * Declares a public final class that has no members of its own.
 */
package app.viewcompat;

public final class ViewHolderStub {
}
