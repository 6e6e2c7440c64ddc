/*
 * Empty package-private class with no members or behavior.
 */
package zenvoRo.functorPerformance.textClFlush;

class Placeholder {
}
