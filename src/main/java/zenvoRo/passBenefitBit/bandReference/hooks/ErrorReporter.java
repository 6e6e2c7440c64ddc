/*
 * Static error-reporting entry point; reportError takes a throwable and does nothing with it.
 */
package zenvoRo.passBenefitBit.bandReference.hooks;

public class ErrorReporter {
    public static final String TAG = "";

    public static void reportError(
            Throwable error
    ) {

    }
}
