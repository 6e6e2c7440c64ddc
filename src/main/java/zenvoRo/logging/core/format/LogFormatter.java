package zenvoRo.logging.core.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Turns one log entry into the line a file log writes. */
public interface LogFormatter {
    CharSequence format(long timestamp, int level, String tag, String msg);

    /** Time, level letter, tag and message, separated by tabs. */
    LogFormatter TAB_SEPARATED = (timestamp, level, tag, msg) ->
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timestamp))
                    + '\t' + "??VDIWEA".charAt(Math.max(0, Math.min(level, 7))) + '\t' + tag + '\t' + msg;
}
