/*
 * Empty final class with no members, state or behavior.
 */
package dorbeNia.diskPartialBreakpoint.ui;

public final class EmptyPlaceholderOne {
}
