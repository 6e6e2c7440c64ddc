package zenvoRo.passBenefitBit.bandReference.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryLoggerTest {

    /** As the host starts it; the storage state it checks for is hidden (""), so the device reports that state. */
    @Test
    public void startedByTheHostItFlushesPendingLinesToItsFile() throws Exception {
        ShadowEnvironment.setExternalStorageState("");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        MemoryLogger.pendingLines = new ArrayList<>(Arrays.asList("header\n", "1\tmodel\t42\n"));
        MemoryLogger.onActivityCreated(activity, null);
        File dir = activity.getExternalFilesDir(null);
        String written = "";
        for (int i = 0; i < 50 && written.isEmpty(); i++) {
            Thread.sleep(100);
            File[] files = dir.listFiles();
            if (files != null && files.length == 1) {
                written = new String(Files.readAllBytes(files[0].toPath()));
            }
        }
        MemoryLogger.stopLogging();
        assertEquals("header\n1\tmodel\t42\n", written);
        assertTrue(MemoryLogger.pendingLines.isEmpty());
    }
}
