package zenvoRo.moDeviIn.gp6fxe.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import app.filefilter.SizeLimitedBackupPolicy;
import dorbeNia.diskPartialBreakpoint.ui.HostActivity;
import zenvoRo.moDeviIn.util.crypto.LogUtil;
import files.filter.OlderThanFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileLogTest {

    /** The file log is built once a process; each test that starts the host builds it again in its own folder. */
    @Before
    public void forgetTheFileLog() throws Exception {
        java.lang.reflect.Field fileLog = zenvoRo.moDeviIn.resources.crypto.Logger.class.getDeclaredField("fileLog");
        fileLog.setAccessible(true);
        fileLog.set(null, null);
    }

    /** The cipher name is hidden (""), so each line is written as plain text, the way the log falls back. */
    @Test
    public void writesRotatesAndCleansUpByItsPolicies() throws Exception {
        File dir = Files.createTempDirectory("filelog").toFile();
        File old = new File(dir, "old.log");
        try (FileOutputStream out = new FileOutputStream(old)) {
            out.write(1);
        }
        old.setLastModified(System.currentTimeMillis() - 120_000);
        Logger log = new FileLogBuilder(dir.getPath(), "com.example",
                new SizeLimitedBackupPolicy(40, 2), new OlderThanFilter(60_000)).build();

        log.log(Log.INFO, "Shop", "first entry of the day");
        log.log(Log.ERROR, "Shop", "second");
        String name = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log";
        File current = new File(dir, name);
        File backup = new File(dir, name + ".bak.2");
        for (int i = 0; i < 50 && !(backup.exists() && current.length() > 0); i++) {
            Thread.sleep(100);
        }
        assertFalse(old.exists());
        String first = new String(Files.readAllBytes(backup.toPath())).trim();
        assertTrue(first, first.endsWith("\tI\tShop\tfirst entry of the day"));
        String second = new String(Files.readAllBytes(current.toPath())).trim();
        assertTrue(second, second.endsWith("\tE\tShop\tsecond"));
    }

    /** The host's start (StartupTask) builds the file log; each line through the facade, any logger name, lands in it. */
    @Test
    public void theHostsStartBuildsTheFileLogThatTheFacadeWritesTo() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LogUtil.d("Shop", "no stock");
        String dir = zenvoRo.moDeviIn.resources.crypto.Logger.buildLogDirectory(host);
        File today = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log");
        String text = "";
        for (int i = 0; i < 50 && !text.contains("\tD\tShop\tno stock"); i++) {
            Thread.sleep(100);
            text = today.exists() ? new String(Files.readAllBytes(today.toPath())) : "";
        }
        assertTrue(text, text.contains("\tD\tShop\tno stock"));
    }

    @Test
    public void policiesUseStrictLimits() throws Exception {
        File file = File.createTempFile("policy", ".log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        assertFalse(new SizeLimitedBackupPolicy(100, 0).accept(file));
        assertTrue(new SizeLimitedBackupPolicy(99, 0).accept(file));
        assertEquals("a.log.bak.3", new SizeLimitedBackupPolicy(1, 3).backupName("a.log", 3));
        assertFalse(new OlderThanFilter(60_000).accept(file));
        assertTrue(new OlderThanFilter(60_000).accept(new File(file.getParent(), "missing.log")));
    }

    /** A file where the log folder should be: the failure to open is reported for the line, not fed back into the log. */
    @Test
    public void aLogFileThatCannotBeOpenedDoesNotLogIntoItself() throws Exception {
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        assertTrue(data.mkdirs());
        assertTrue(new File(data, RuntimeEnvironment.getApplication().getPackageName()).createNewFile());
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        zenvoRo.moDeviIn.resources.crypto.Logger.warn("Shop", "one line");
        Thread.sleep(500);
        long settled = warnings();
        Thread.sleep(500);
        // a line or two that the start's timers log can still be reported; a log that feeds itself adds thousands
        assertTrue(warnings() - settled < 5);
        assertFalse(host.isFinishing());
    }

    private static long warnings() {
        return ShadowLog.getLogs().stream().filter(item -> item.type == Log.WARN).count();
    }
}
