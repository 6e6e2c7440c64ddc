package zenvoRo.passBenefitBit.bandReference.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryLoggerTest {

    /** A fresh process: the threads an earlier test started have ended, the logger is not started. */
    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < 50 && loggerThreads() > 0; i++) Thread.sleep(100);
        MemoryLogger.running = true;
        MemoryLogger.started = false;
    }

    private static int loggerThreads() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof LogFlushThread || t instanceof ProcessSampler) n++;
        }
        return n;
    }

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

    /** The host creates its activity again (a rotation): the logger keeps the threads it runs. */
    @Test
    public void aSecondActivityStartsNoFurtherThreads() {
        ShadowEnvironment.setExternalStorageState("");
        MemoryLogger.onActivityCreated(Robolectric.buildActivity(Activity.class).create().get(), null);
        int once = loggerThreads();
        MemoryLogger.onActivityCreated(Robolectric.buildActivity(Activity.class).create().get(), null);
        int twice = loggerThreads();
        MemoryLogger.stopLogging();
        assertTrue(once > 0);
        assertEquals(once, twice);
    }
}
