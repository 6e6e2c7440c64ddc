package zenvoRo.moDeviIn.resources.crypto;

public final class TextChecks {
    private TextChecks() {
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
