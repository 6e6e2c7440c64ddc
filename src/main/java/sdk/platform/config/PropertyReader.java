package sdk.platform.config;

import zenvoRo.passBenefitBit.bandReference.Utils;

/** Reads a system property (android.os.SystemProperties); "" when it is not set or cannot be read. */
public class PropertyReader {

    public static String getProperty(String key) {
        return Utils.getProperty(key);
    }
}
