package zenvoRo.moDeviIn.resources.crypto;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import app.logging.AppInfo;
import zenvoRo.functorPerformance.maiDriPop.componentParameter;
import zenvoRo.logging.core.sink.LogSink;
import zenvoRo.moDeviIn.gp6fxe.crypto.FileLogBuilder;

/**
 * The one logging facade over {@link android.util.Log}. Each name that callers use maps to a level;
 * the loggers under other names are subclasses of this one. Each line also goes to the file log once it is
 * built, and warnings and errors go to the engine through {@link AppInfo#dispatchLog}.
 */
public class Logger {
    private static volatile LogSink fileLog;

    protected Logger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
        toFile(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        toFile(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String msg) {
        info(Logger.class.getSimpleName(), msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        toFile(Log.INFO, tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        Log.i(tag, String.valueOf(msg), t);
        toFile(Log.INFO, tag, msg);
    }

    public static void warn(String msg) {
        warn(Logger.class.getSimpleName(), msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        toFile(Log.WARN, tag, msg);
        AppInfo.dispatchLog(tag, componentParameter.LEVEL_WARN, msg);
    }

    public static void error(String msg) {
        error(Logger.class.getSimpleName(), msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        toFile(Log.ERROR, tag, msg);
        AppInfo.dispatchLog(tag, componentParameter.LEVEL_ERROR, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
        toFile(Log.ERROR, tag, msg);
        AppInfo.dispatchLog(tag, componentParameter.LEVEL_ERROR, msg);
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void report(String tag, String msg) {
        error(tag, msg);
    }

    public static void reportMessage(String msg) {
        error(msg);
    }

    /**
     * The folder the app's log files go to (MemoryLogger writes there): the app's external files folder, built as a
     * path. The first call builds the encrypted file log there, which makes the folder.
     */
    public static String buildLogDirectory(Context context) {
        String dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/files").getPath();
        if (fileLog == null) {
            fileLog = new FileLogBuilder(dir, context.getPackageName()).build();
        }
        return dir;
    }

    private static void toFile(int level, String tag, String msg) {
        LogSink sink = fileLog;
        if (sink != null) {
            sink.log(level, tag, String.valueOf(msg));
        }
    }
}
