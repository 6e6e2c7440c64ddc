package core.common.diagnostics.printer;

/**
 * Separators used when a log message is put together from several parts.
 */
public final class Separators {

    public static final String lineSeparator = System.lineSeparator();

    private Separators() {
    }
}
