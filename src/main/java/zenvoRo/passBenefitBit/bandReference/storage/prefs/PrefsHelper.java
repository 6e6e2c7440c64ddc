/*
 * Returns the named preference file in MODE_PRIVATE, readable only by this app. Within one process
 * the same name yields the same shared instance.
 */
package zenvoRo.passBenefitBit.bandReference.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Opens private SharedPreferences by name.
 */
public class PrefsHelper {
    public static SharedPreferences getPreferences(@NonNull Context context
            , String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
