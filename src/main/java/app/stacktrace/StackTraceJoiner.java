/*
 * Joins stack frames into one string, with Separators.lineSeparator between frames and nothing
 * after the last frame.
 */
package app.stacktrace;

import core.common.diagnostics.printer.Separators;

public class StackTraceJoiner implements StackTraceExtractor {
    @Override
    public String map(StackTraceElement[] incoming) {
        StringBuilder sb = new StringBuilder(256);
        // Null or empty input returns null, not an empty string, so callers must check the result.
        if (incoming == null || incoming.length == 0) {
            return null;
        }
        // A single frame skips the builder and returns that frame's own text.
        if (incoming.length == 1) {
            return incoming[0].toString();
        }
        int last = incoming.length;
        // For frames A, B and C the loop appends A, separator, B, separator, C.
        for (int i = 0; i < last; i++) {
            if (i != last - 1) {
                sb.append(incoming[i].toString());
                sb.append(Separators.lineSeparator);
            } else {
                // last one
                sb.append(incoming[i].toString());
            }
        }

        return sb.toString();
    }
}
