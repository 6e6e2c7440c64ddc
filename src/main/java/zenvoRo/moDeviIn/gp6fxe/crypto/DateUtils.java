/*
 * Static helpers that turn epoch milliseconds into a Date and render it. describeTimestamp joins a
 * pattern-based rendering and Date.toString, and formatElapsed reports whole seconds between two
 * instants.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import priveTro.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * Private constructor blocks instantiation, because every member is static.
     */
    private DateUtils() {}

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static String formatDefault(Date date) {
        return date.toString();
    }

    public static String formatDateTime(Date date) {
        // A new SimpleDateFormat is built on each call, so no instance of that non-thread-safe
        // class is shared.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -125));
        return sdf.format(date);
    }

    public static String toSeconds(long milisecond) {
        // Integer division truncates, so 1999 ms gives "1" and 999 ms gives "0".
        return String.valueOf((milisecond / 1000));
    }

    public static String describeTimestamp(long timestampMilis) {
        return formatDateTime(toDate(timestampMilis)) + StringDecoder.decode((byte) -125, new byte[]{}, new byte[]{}) + formatDefault(toDate(timestampMilis)) + StringDecoder.decode((byte) -125, new byte[]{}, new byte[]{});
    }

    public static String formatElapsed(long start, long end) {
        // A start later than end returns a fixed string instead of a negative count. For example,
        // formatElapsed(1000, 3500) calls toSeconds(2500), which gives "2" followed by the suffix.
        if (start > end) {
            return StringDecoder.decode(new byte[]{}, (byte) -125, new byte[]{});
        } else {
            return toSeconds(end - start) + StringDecoder.decode((byte) -125, new byte[]{}, new byte[]{});
        }
    }

    public static String formatWithPattern(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }
}
