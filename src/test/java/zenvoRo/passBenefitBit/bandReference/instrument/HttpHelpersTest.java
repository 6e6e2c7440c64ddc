package zenvoRo.passBenefitBit.bandReference.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import zenvoRo.moDeviIn.gp6fxe.http.HttpUtil;
import zenvoRo.moDeviIn.gp6fxe.http.ResultListener;

/** N3: HttpHelper over HttpClientCore, and gp6fxe's HttpUtil, against MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelpersTest {
    private MockWebServer server;
    /**
     * A capacity of 4 is enough for the few async results per test; add throws if the queue fills.
     */
    private final BlockingQueue<String> results = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Turns OkHttp's two outcomes into strings, "failure <message>" or "<code> <body>", reading
     * the body inside onResponse.
     */
    private Callback recorder() {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                results.add("failure " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                results.add(response.code() + " " + response.body().string());
            }
        };
    }

    @Test
    public void helperGetsAndPosts() throws Exception {
        String url = server.url("/api").toString();
        server.enqueue(new MockResponse().setBody("hello"));
        assertEquals("hello", HttpHelper.getString(url));
        // takeRequest removes recorded requests in order, so each later check sees the next
        // request the helper sent.
        assertEquals("GET", server.takeRequest().getMethod());

        server.enqueue(new MockResponse().setBody("posted"));
        assertEquals("posted", HttpHelper.postString(url, "{\"a\":1}"));
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("{\"a\":1}", post.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("form"));
        assertEquals("form", HttpHelper.postStringWithHeaders(url, Collections.singletonMap("k", "a b")));
        // The map is sent as a form body with its value percent-encoded, the space becoming %20.
        assertEquals("k=a%20b", server.takeRequest().getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("async"));
        HttpHelper.requestAsync(url, "body", recorder());
        assertEquals("200 async", results.poll(5, TimeUnit.SECONDS));
        // requestAsync sends its string argument as the request body.
        assertEquals("body", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void helperErrorsGiveNullAndCancelStopsTheCallByUrl() throws Exception {
        String url = server.url("/slow").toString();
        server.enqueue(new MockResponse().setResponseCode(404));
        // A 404 reply makes getString return null, not the body or an exception.
        assertNull(HttpHelper.getString(url));

        // Headers are held back for 3 s, so the call is still in flight when cancel runs after the
        // server has received the request.
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(3, TimeUnit.SECONDS));
        HttpHelper.postAsync(url, recorder());
        server.takeRequest(5, TimeUnit.SECONDS);
        // Cancelling by URL makes OkHttp fail the pending call, so the recorder reports a failure
        // within the 2 s poll.
        HttpHelper.cancel(url);
        String result = results.poll(2, TimeUnit.SECONDS);
        assertTrue(result, result.startsWith("failure"));
    }

    @Test
    public void httpUtilGetsWithItsListener() throws Exception {
        BlockingQueue<String> got = new ArrayBlockingQueue<>(2);
        ResultListener listener = new ResultListener() {
            @Override
            public void onSuccess(String body) {
                got.add("ok " + body);
            }

            @Override
            public void onError(int code, String message) {
                got.add("error " + code);
            }
        };
        String url = server.url("/verify").toString();
        server.enqueue(new MockResponse().setBody("{\"valid\":true}"));
        HttpUtil.getAsync(url, listener);
        assertEquals("ok {\"valid\":true}", got.poll(5, TimeUnit.SECONDS));
        server.enqueue(new MockResponse().setResponseCode(500));
        HttpUtil.getAsync(url, listener);
        // A 500 reply reaches onError with the status code.
        assertEquals("error 500", got.poll(5, TimeUnit.SECONDS));

        // the hidden query separator is "": the params follow the url as they are
        server.enqueue(new MockResponse().setBody("text"));
        assertEquals("text", HttpUtil.getStringWithCharset(url, "?q=1", null));
        // The first two recorded requests are the two getAsync calls; the third, taken next, is
        // the charset request.
        server.takeRequest();
        server.takeRequest();
        // The path shows the params string appended directly to the URL.
        assertEquals("/verify?q=1", server.takeRequest().getPath());
    }

    @Test
    public void httpUtilDecodesTheReplyInTheCharsetItIsGiven() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write("caf\u00e9".getBytes(StandardCharsets.ISO_8859_1))));
        // The body is sent as Latin-1 bytes, é as the single byte 0xE9, and decoding with the
        // given ISO-8859-1 charset restores it.
        assertEquals("caf\u00e9", HttpUtil.getStringWithCharset(server.url("/text").toString(), "", "ISO-8859-1"));
    }

    @Test
    public void httpUtilDownloadsAFileSentWithoutAContentType() throws Exception {
        File file = File.createTempFile("download", ".bin");
        server.enqueue(new MockResponse().setBody("payload"));
        // The reply carries only a body; downloadFile still writes it to the path and returns
        // true.
        assertTrue(HttpUtil.downloadFile(server.url("/file").toString(), "", file.getPath()));
        assertEquals("payload", new String(Files.readAllBytes(file.toPath())));
    }
}
