package zenvoRo.logging.core.sink.file.rotation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** One log file a day, named after the date; a new day starts a new file. */
public class DailyRotationPolicy implements RotationPolicy {
    private String current;

    @Override
    public boolean needsRotation() {
        return current == null || !current.equals(nameOf(System.currentTimeMillis()));
    }

    @Override
    public String fileNameFor(int level, long now) {
        current = nameOf(now);
        return current;
    }

    private static String nameOf(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time)) + ".log";
    }
}
