/*
 * Reads the activity's manifest meta-data and keeps only the entries whose value is an Integer. A
 * null activity, absent meta-data or an unknown component all give an empty map.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The default network priorities: the whole-number entries of the activity's manifest meta-data, by name
 * (AdManager.toggle off applies them).
 */
public class PermissionReader {
    public static Map<String, Integer> readPermissionMap(Activity activity) {
        // LinkedHashMap keeps the entries in the order the Bundle's keySet yields them.
        Map<String, Integer> priorities = new LinkedHashMap<>();
        if (activity == null) return priorities;
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(),
                    PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            if (data == null) return priorities;
            for (String key : data.keySet()) {
                Object value = data.get(key);
                // Only true Integer values pass. For meta-data holding 3, "3" and true, only the
                // entry with 3 is kept, and the string is not parsed.
                if (value instanceof Integer) priorities.put(key, (Integer) value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return priorities;
        }
        return priorities;
    }
}
