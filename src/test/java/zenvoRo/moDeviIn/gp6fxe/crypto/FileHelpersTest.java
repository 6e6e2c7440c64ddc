/*
 * Checks FileUtils' path, write, copy and read helpers under the host's external files directory.
 * It also checks FileTypeDetector on a readable and a missing file, and DateUtils formatting.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileHelpersTest {

    @Test
    public void fileHelpersWriteCopyAndReadFilesUnderTheAppsExternalDir() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        String dir = FileUtils.getExternalDirPath("saves");
        // The path is the absolute <externalFilesDir>/saves.
        assertEquals(new File(host.getExternalFilesDir(null), "saves").getAbsolutePath(), dir);
        FileUtils.writeBytesToFile("level=3".getBytes(), dir, "slot1");
        FileUtils.writeBytesToFile("level=9".getBytes(), dir, "slot1");
        // The second write did not replace the file, so "level=3" is still there.
        assertEquals("level=3", FileUtils.readFileToString(dir + "/slot1"));
        // createFile resolves the subdirectory against the same external directory as
        // getExternalDirPath.
        File copy = FileUtils.createFile("saves", "slot2");
        FileUtils.copyFile(new File(dir, "slot1"), copy);
        assertEquals("level=3", FileUtils.readFileToString(copy.getPath()));
        byte[] big = new byte[250];
        // A non-zero last byte shows the tail is read, not just leading zeros.
        big[249] = 7;
        assertArrayEquals(big, FileUtils.readStreamToBytes(new ByteArrayInputStream(big)));
    }

    @Test(expected = RuntimeException.class)
    public void readingAMissingFileFails() {
        // A missing file raises an unchecked RuntimeException rather than answering null.
        FileUtils.readFileToString("/no/such/file");
    }

    /** The signature table is hidden ("" keys and names): every readable file matches, a missing one gives null. */
    @Test
    public void formatDetectionLooksUpTheHeaderInTheTable() throws Exception {
        File file = File.createTempFile("image", ".bin");
        // A readable, empty temp file gives "".
        assertEquals("", FileTypeDetector.detectFormat(file));
        assertNull(FileTypeDetector.detectFormat(new File(file.getPath() + ".missing")));
    }

    @Test
    public void datesFormatByPatternAndElapsedTimeInWholeSeconds() {
        // 200 days after the epoch falls in July 1970 in any time zone, so "yyyy" gives 1970.
        assertEquals("1970", DateUtils.formatWithPattern(new Date(200L * 86_400_000L), "yyyy"));
        // 4999 - 1000 = 3999 ms truncates to 3 whole seconds; an end before the start gives "".
        assertEquals("3", DateUtils.formatElapsed(1_000, 4_999));
        assertEquals("", DateUtils.formatElapsed(5_000, 1_000));
    }
}
