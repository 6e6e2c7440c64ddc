/*
 * Runs the engine's two HTTP clients against a MockWebServer on loopback. HttpUtils is driven call
 * by call on an HttpURLConnection and returns its results directly. qualifiedHar queues requests
 * on a client and reports each result and progress step to the engine through the main looper.
 * awaitJournal therefore polls the journal while draining that looper. The last test holds
 * qualifiedHar's queue lock from outside to show that a finished request is counted under that
 * lock.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import dorbeNia.diskPartialBreakpoint.network.PendingRequest;
import engine.EngineJournal;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** N1 HttpUtils and N2 qualifiedHar, the engine's two HTTP stacks, against MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class EngineHttpTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port; server.url supplies the real address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void httpUtilsRequestGivesStatusHeadersAndBody() throws Exception {
        server.enqueue(new MockResponse().setHeader("X-Reply", "v").setBody("payload"));
        HttpURLConnection conn = HttpUtils.openConnection(server.url("/get").toString());
        HttpUtils.setMethod(conn, "GET");
        HttpUtils.setTimeouts(conn, 5000, 5000);
        HttpUtils.setRequestHeader(conn, "X-Game", "1");
        HttpUtils.installTrustedCertificate(conn, "cert.pem");
        assertEquals(0, HttpUtils.connect(conn));
        assertEquals(200, HttpUtils.getResponseCode(conn));
        assertEquals("OK", HttpUtils.getResponseMessage(conn));
        assertEquals("payload", new String(HttpUtils.readResponseBody(conn)));
        // Asked for in lower case but sent as "X-Reply", so header lookup must not depend on case.
        assertEquals("v", HttpUtils.getHeaderValue(conn, "x-reply"));
        // "payload" is 7 bytes, so Content-Length is 7.
        assertEquals(7, HttpUtils.getIntHeader(conn, "Content-Length"));
        assertTrue(HttpUtils.getAllHeaders(conn).contains("X-Reply"));
        HttpUtils.disconnect(conn);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("1", request.getHeader("X-Game"));
    }

    @Test
    public void httpUtilsErrorBodyComesFromTheErrorStream() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        HttpURLConnection conn = HttpUtils.openConnection(server.url("/none").toString());
        assertEquals(404, HttpUtils.getResponseCode(conn));
        // For a 404 the body comes from the error stream, yet the caller reads it through the same
        // method.
        assertEquals("missing", new String(HttpUtils.readResponseBody(conn)));
        MockWebServer gone = new MockWebServer();
        gone.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = gone.url("/").toString();
        // The server is shut down before connecting, so the port it had is closed and the connect
        // fails.
        gone.shutdown();
        assertEquals(1, HttpUtils.connect(HttpUtils.openConnection(url)));
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s in all, and drains the main looper each round
     * because results reach the journal through it. The list is rebuilt every round, and whatever
     * has been found is returned even if fewer than count entries arrived.
     */
    private List<String> awaitJournal(String call, int count) throws InterruptedException {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 500 && found.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            found.clear();
            for (String e : EngineJournal.entries()) {
                if (e.startsWith(call)) found.add(e);
            }
        }
        return found;
    }

    @Test
    public void qualifiedHarResultsAndProgressReachTheEngineOneAtATime() throws Exception {
        // A started host is needed to carry the client's reports; its startup entries are then
        // cleared.
        Robolectric.buildActivity(HostActivity.class).setup();
        EngineJournal.clear();
        // The first reply holds back its headers for 500 ms, long enough to see whether a second
        // request goes out meanwhile.
        server.enqueue(new MockResponse().setBody("first").setHeadersDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setResponseCode(201).setBody("second"));
        // 7 comes back as the first argument of every report. With a last argument of 1 the test
        // expects only one request to be in flight at a time.
        qualifiedHar client = qualifiedHar.create(7, 5, "label", 1);
        qualifiedHar.enqueue(client, 1, server.url("/one").toString(), null, new String[]{"X-Game: 1"});
        qualifiedHar.enqueue(client, 2, server.url("/two").toString(), "data", null);
        RecordedRequest one = server.takeRequest();
        // Halfway through the 500 ms delay, the server must still have seen just the first
        // request.
        Thread.sleep(250);
        assertEquals("one request at a time", 1, server.getRequestCount());

        List<String> results = awaitJournal("qualifiedHar.propertyBo", 2);
        assertEquals(2, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("qualifiedHar.propertyBo(7, 1, 200, "));
        // The body "first" is reported as its bytes.
        assertTrue(results.get(0), results.get(0).endsWith(", [102, 105, 114, 115, 116])"));
        // "second" is 6 bytes, so its headers start with Content-Length: 6.
        assertTrue(results.get(1), results.get(1).startsWith("qualifiedHar.propertyBo(7, 2, 201, Content-Length: 6"));
        assertTrue(EngineJournal.entries().contains("qualifiedHar.collPr(7, 1, 5, 5, 5)"));

        RecordedRequest two = server.takeRequest();
        assertEquals("1", one.getHeader("X-Game"));
        // Passing a body turns the second request into a POST carrying that body.
        assertEquals("POST data", two.getMethod() + " " + two.getBody().readUtf8());
    }

    @Test
    public void qualifiedHarFailuresAndClosedClientsReport() throws Exception {
        Robolectric.buildActivity(HostActivity.class).setup();
        EngineJournal.clear();
        qualifiedHar client = qualifiedHar.create(3, 0, "label", 2);
        qualifiedHar.enqueue(client, 1, "not a url", null, null);
        // A URL that cannot be parsed is reported with status 0 and null headers and body.
        assertEquals("[qualifiedHar.propertyBo(3, 1, 0, null, null)]", awaitJournal("qualifiedHar.propertyBo", 1).toString());

        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(1, java.util.concurrent.TimeUnit.SECONDS));
        qualifiedHar.enqueue(client, 2, server.url("/slow").toString(), null, null);
        server.takeRequest();
        // Closed while the slow reply is still pending; afterwards only the earlier failure may be
        // in the journal.
        qualifiedHar.close(client);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, EngineJournal.withoutLogLines().size());
    }

    @Test
    public void qualifiedHarCountsAFinishedRequestUnderTheQueueLock() throws Exception {
        Robolectric.buildActivity(HostActivity.class).setup();
        qualifiedHar client = qualifiedHar.create(4, 0, "label", 1);
        qualifiedHar.enqueue(client, 1, server.url("/").toString(), null, null);
        // Registers request 1 as pending so that onRequestDone finds an entry to finish.
        client.pendingRequests.put(1, new PendingRequest(null));
        Field queue = qualifiedHar.class.getDeclaredField("pendingTasks");
        Field running = qualifiedHar.class.getDeclaredField("runningCount");
        queue.setAccessible(true);
        running.setAccessible(true);
        // the request finishes on a worker thread while the engine's thread holds the queue to enqueue
        Thread worker = new Thread(() -> client.onRequestDone(1, 200, "", new byte[0]));
        // Holding pendingTasks' monitor blocks the worker inside onRequestDone. runningCount stays
        // 1 until the lock is released, after which it drops to 0.
        synchronized (queue.get(client)) {
            worker.start();
            while (worker.getState() != Thread.State.BLOCKED) Thread.sleep(5);
            assertEquals(1, running.getInt(client));
        }
        worker.join();
        assertEquals(0, running.getInt(client));
    }
}
