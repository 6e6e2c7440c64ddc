package sdk.platform.config;

/** Reads a system property (android.os.SystemProperties); "" when it is not set or cannot be read. */
public class PropertyReader {

    public static String getProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
