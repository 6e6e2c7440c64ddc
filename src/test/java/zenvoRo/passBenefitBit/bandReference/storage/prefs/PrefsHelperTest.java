/*
 * Checks that PrefsHelper's named preference files keep equal keys apart, and that BundleBuilder
 * keeps a string set in the Bundle it wraps.
 */
package zenvoRo.passBenefitBit.bandReference.storage.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void namedPreferencesKeepTheirValuesApart() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the reads below see key k as 1 in file a and 2 in file
        // b.
        PrefsHelper.getPreferences(context, "a").edit().putInt("k", 1).commit();
        PrefsHelper.getPreferences(context, "b").edit().putInt("k", 2).commit();
        assertEquals(1, PrefsHelper.getPreferences(context, "a").getInt("k", 0));
        assertEquals(2, PrefsHelper.getPreferences(context, "b").getInt("k", 0));
    }

    @Test
    public void bundleBuilderCarriesAStringSetThroughTheBundle() {
        Set<String> names = new HashSet<>(Arrays.asList("x", "y"));
        Bundle bundle = new Bundle();
        new BundleBuilder(bundle).setStringSet(names);
        // A new builder over the same Bundle reads the set back, so the value lives in the Bundle
        // and not in the builder.
        assertEquals(names, new BundleBuilder(bundle).getStringSet());
        // setStringSet returns its builder, so it chains; a stored null reads back as null.
        assertNull(new BundleBuilder(new Bundle()).setStringSet(null).getStringSet());
    }
}
