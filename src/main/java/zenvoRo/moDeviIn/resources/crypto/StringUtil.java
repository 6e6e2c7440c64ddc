package zenvoRo.moDeviIn.resources.crypto;

/** String checks under the name the splash code uses (see TextChecks). */
public class StringUtil {

    protected StringUtil() {
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String s) {
        return TextChecks.isBlank(s);
    }
}
