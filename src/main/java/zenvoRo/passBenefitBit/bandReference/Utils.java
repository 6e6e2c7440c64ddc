package zenvoRo.passBenefitBit.bandReference;

import android.os.Build;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Small helpers of the memory monitor: time stamps, byte sizes, device info and system properties. */
public final class Utils {

    private Utils() {
    }

    /** The current local time, usable in a file name. */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /** A byte count in the largest unit that keeps it at one or more: B and KB whole, MB and GB with decimals. */
    public static String formatByteSize(long size) {
        if (size < 1024L) {
            return size + "B";
        }
        if (size < 1024L * 1024L) {
            return (size / 1024L) + "KB";
        }
        if (size < 1024L * 1024L * 1024L) {
            return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024f * 1024f));
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + "/" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT;
    }

    /** A system property (as {@code getprop} shows it), "" when unset or unreadable. */
    public static String getProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
