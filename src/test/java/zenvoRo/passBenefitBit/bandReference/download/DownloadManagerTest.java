/*
 * Robolectric tests of DownloadManager against a MockWebServer on loopback, with a fresh server
 * for each test. The manager comes from getInstance and is configured with a default ConfigBuilder
 * before each test. The callback and the progress listener write into one events list as
 * "success", "failure <reason>" and "done/total". awaitLast polls that list while running the main
 * looper, so callbacks posted there get delivered. The tests cover an async download with
 * progress, a 404 through both the async and the blocking call, and progress shown on a
 * ProgressBar.
 */
package zenvoRo.passBenefitBit.bandReference.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ProgressBar;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadCallback;
import zenvoRo.passBenefitBit.bandReference.instrument.download.callback.DownloadProgressListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ProgressBarTarget;

/** N5: downloads through DownloadManager against MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private MockWebServer server;
    private DownloadManager manager;
    private final List<String> events = new ArrayList<>();
    /**
     * Set by the success callback to the file the manager wrote, so the test can read its bytes
     * and location.
     */
    private File done;

    private final DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onDownloadSuccess(DownloadTask task, File file) {
            done = file;
            events.add("success");
        }

        @Override
        public void onDownloadFailure(DownloadTask task, int reason, String message) {
            events.add("failure " + reason);
        }
    };
    private final DownloadProgressListener progress = (task, bytesDone, totalBytes) -> events.add(bytesDone + "/" + totalBytes);

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Context context = RuntimeEnvironment.getApplication();
        manager = DownloadManager.getInstance(context);
        // infrastructureIntegrate applies the built configuration before any enqueue or download
        // call in the test.
        manager.infrastructureIntegrate(new ConfigBuilder(context).build());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits up to 500 rounds of 10 ms, about 5 s, for the newest event to start with the prefix;
     * it returns quietly on timeout, leaving the assertions to fail.
     */
    private void awaitLast(String prefix) throws InterruptedException {
        for (int i = 0; i < 500 && (events.isEmpty() || !events.get(events.size() - 1).startsWith(prefix)); i++) {
            Thread.sleep(10);
            // Runs work posted to the main looper; without it, callbacks delivered there would not
            // run during the test.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void enqueueWritesTheServedBytesWithProgressThenSucceeds() throws Exception {
        byte[] body = new byte[3000];
        // A fixed seed makes the 3000 random bytes the same on every run.
        new java.util.Random(2).nextBytes(body);
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        manager.enqueue(0, "key", server.url("/file.bin").toString(), callback, progress);
        awaitLast("success");

        assertEquals("success", events.get(events.size() - 1));
        // The last progress report before success covers all 3000 of 3000 bytes; the first report
        // only has to end with /3000, since its count depends on how the reads fall.
        assertEquals("3000/3000", events.get(events.size() - 2));
        assertTrue(events.get(0), events.get(0).endsWith("/3000"));
        assertArrayEquals(body, Files.readAllBytes(done.toPath()));
        // The downloaded file is written directly into the app's cache directory.
        assertTrue(done.getParentFile().equals(RuntimeEnvironment.getApplication().getCacheDir()));
    }

    @Test
    public void notFoundReachesTheFailureCallbackAndSyncGivesNull() throws Exception {
        String url = server.url("/missing").toString();
        server.enqueue(new MockResponse().setResponseCode(404));
        manager.enqueue(1, "key", url, callback, progress);
        awaitLast("failure");
        // There is exactly one event: the 404 gives failure with ERROR_HTTP, and no progress is
        // reported before it.
        assertEquals("[failure " + FailureReason.ERROR_HTTP + "]", events.toString());

        server.enqueue(new MockResponse().setResponseCode(404));
        // The blocking download returns null for a 404 instead of throwing.
        assertNull(manager.download("key", url));

        server.enqueue(new MockResponse().setBody("sync"));
        File file = manager.download("key", url);
        assertEquals("sync", new String(Files.readAllBytes(file.toPath())));
        // Still one event: the blocking calls report through neither the callback nor the progress
        // listener.
        assertEquals(1, events.size());
    }

    @Test
    public void aViewTargetsProgressBarReachesTheEnd() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[3000])));
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        // This enqueue also takes a ProgressBarTarget; after success the bar shows 100, the full
        // download as a percentage.
        manager.enqueue(0, "bar", server.url("/bar.bin").toString(), new ProgressBarTarget(bar), callback, progress);
        awaitLast("success");
        assertEquals(100, bar.getProgress());
    }
}
