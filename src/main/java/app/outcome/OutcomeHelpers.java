/*
 * Final class with no members, so it offers nothing to call.
 */
package app.outcome;

public final class OutcomeHelpers {
}
