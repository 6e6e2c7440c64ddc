/*
 * Writes fixed error-level messages through InternalLog under one static tag. The message texts
 * come from StringDecoder at each call. warnAndReturnFalse lets a caller log and yield false in a
 * single expression.
 */
package app.logging;

import android.app.Activity;

import core.device.support.crypto.InternalLog;
import priveTro.StringDecoder;

public class DebugLogger {
    private static final String logTag = StringDecoder.decode((byte) -21,
            new byte[]{},
            new byte[]{});

    public static boolean warnAndReturnFalse() {
        InternalLog.error(logTag, StringDecoder.decode((byte) -21,
                new byte[]{},
                new byte[]{}));
        return false;
    }

    public static void logActivity(Activity act) {
        InternalLog.error(logTag, StringDecoder.forKey(new byte[]{},
                new byte[]{}, (byte) -21));
    }
}
