package zenvoRo.moDeviIn.resources.crypto;

/**
 * The blank-text check under the name the image loader uses; {@link TextChecks} holds it.
 */
public final class TextPatterns {
    private TextPatterns() {
    }

    public static boolean isBlank(String s) {
        return TextChecks.isBlank(s);
    }
}
