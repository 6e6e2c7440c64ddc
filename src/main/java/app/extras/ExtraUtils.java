package app.extras;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

/**
 * Reads the extras of a Bundle or Intent into one line of text for the log.
 */
public final class ExtraUtils {

    private ExtraUtils() {
    }

    public static final class ExtraReader {

        private ExtraReader() {
        }

        /** Gives {@code Bundle[{key=value, ...}]}; a nested Bundle is read the same way. */
        public static String readBundle(Bundle bundle) {
            if (bundle == null) {
                return "null";
            }
            StringBuilder sb = new StringBuilder("Bundle[{");
            boolean first = true;
            for (String key : bundle.keySet()) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                sb.append(key).append('=').append(readValue(bundle.get(key)));
            }
            return sb.append("}]").toString();
        }

        /** Gives the action, data, component and extras of the intent. */
        public static String readIntent(Intent intent) {
            if (intent == null) {
                return "null";
            }
            ComponentName component = intent.getComponent();
            return "Intent { act=" + intent.getAction()
                    + " dat=" + intent.getDataString()
                    + " cmp=" + (component == null ? null : component.flattenToShortString())
                    + " extras=" + readBundle(intent.getExtras()) + " }";
        }

        private static String readValue(Object value) {
            if (value instanceof Bundle) {
                return readBundle((Bundle) value);
            }
            if (value != null && value.getClass().isArray()) {
                // deepToString prints arrays of any element type, primitives included, when wrapped once
                String wrapped = Arrays.deepToString(new Object[]{value});
                return wrapped.substring(1, wrapped.length() - 1);
            }
            return String.valueOf(value);
        }
    }
}
