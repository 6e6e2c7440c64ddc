package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a throwable into the text that {@link Throwable#printStackTrace()} prints: its class, message,
 * frames and causes.
 */
public final class ThrowableFormatter {

    private ThrowableFormatter() {
    }

    public static String format(Throwable throwable) {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        throwable.printStackTrace(writer);
        writer.flush();
        return out.toString();
    }
}
