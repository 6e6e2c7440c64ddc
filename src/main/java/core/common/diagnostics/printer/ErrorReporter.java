package core.common.diagnostics.printer;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * Reports problems met while printing a log message: each report goes to the error log.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message) {
        Logger.error(TAG, message);
    }
}
