/*
 * Robolectric tests of RequestManager's upload path and of ProgressRequestBody. Each upload test
 * configures the RequestManager from getInstance through infrastructureIntegrate with a
 * LoaderBuilder, mostly swapping in the fake Uploader so the network is not used. It then runs an
 * upload with execute, whose outcome the listener adds to events as "result ..." or "error <code>
 * <message>", or with executeSync. await polls that list while running the main looper. The last
 * two tests write a ProgressRequestBody into an okio Buffer to check byte counts and progress
 * reports.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.RangeListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.ResultListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.BaseResponseBody;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.compress.ImageCompressor;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.Parser;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.upload.ProgressRequestBody;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.upload.Uploader;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

/** N6: uploads through RequestManager; the server is MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by callbacks and read and cleared by the test thread, hence the synchronized wrapper.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final ResultListener<Object> listener = new ResultListener<Object>() {
        @Override
        public void onResult(RequestInfo request, Object result) {
            events.add("result " + result);
        }

        @Override
        public void onError(RequestInfo request, int errorCode, String errorMessage) {
            events.add("error " + errorCode + " " + errorMessage);
        }
    };

    /**
     * Waits up to about 5 s, 500 rounds of 10 ms, for count events while running posted
     * main-looper work; on timeout it returns and the assertion fails.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** An uploader that reports the given byte counts and then answers with the reply, or throws it if it is one. */
    private static Uploader fake(Object reply, long... written) {
        return new Uploader() {
            @Override
            public String upload(RequestInfo requestInfo, RangeListener range) throws IOException {
                for (long w : written) range.onRange(w, written[written.length - 1]);
                if (reply instanceof IOException) throw (IOException) reply;
                // The reply names the effective URL and getEncoding, so a test can see which file
                // was sent and which url string RequestInfo holds.
                return reply + " from " + requestInfo.getEffectiveUrl() + " to " + requestInfo.getEncoding();
            }

            @Override
            public void remove(RequestInfo requestInfo) {
            }
        };
    }

    @Test
    public void fileUploadStopsAtTheHiddenPartHeaderBeforeSending() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        try (MockWebServer server = new MockWebServer()) {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            // No fetcher or parser is swapped in here, unlike in the other upload tests.
            RequestManager.getInstance().infrastructureIntegrate(new LoaderBuilder(context).build());
            // key, local file, media type, server url: the order RequestInfo takes them in
            RequestManager.getInstance().execute(Collections.singletonMap("user", "7"), "key", file.getPath(),
                    "image/jpeg", server.url("/upload").toString(), listener);
            await(1);
            // The upload fails with code 0 and "name is empty" before anything is sent; the server
            // received no request.
            assertEquals("[error 0 name is empty]", events.toString());
            assertEquals(0, server.getRequestCount());
        }
    }

    @Test
    public void syncRequestDeliversTheParsedReplyWithProgress() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Bitmap bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File outDir = new File(context.getCacheDir(), "compressed");
        RequestManager manager = RequestManager.getInstance();
        // The fake uploader reports 50 and then 200 of 200 bytes, and answers "ok".
        manager.infrastructureIntegrate(new LoaderBuilder(context).setFetcher(fake("ok", 50, 200)).build());
        Object result = manager.executeSync((ViewTarget) null, null, "key", photo.getPath(), "image/jpeg", "upload-url",
                (sent, total, percent) -> events.add(sent + "," + total + "," + percent),
                new RequestBuilder().setHeaders(new ImageCompressor(outDir, 100, 100)).build());
        // the compressed copy is what gets uploaded
        String sent = outDir.listFiles()[0].getPath();
        // outDir holds only the one compressed file, so listFiles()[0] is the file that was
        // uploaded.
        assertEquals("ok from " + sent + " to upload-url", result);
        // Progress is delivered through the main looper, so the looper is run before the events
        // are read.
        ShadowLooper.idleMainLooper();
        // The percent is sent*100/total: 50 of 200 gives 25, and 200 of 200 gives 100.
        assertEquals("[50,200,25, 200,200,100]", events.toString());
    }

    @Test
    public void parserRefusalParseFailureAndIoErrorGiveTheirCodes() throws Exception {
        Parser refusing = new Parser() {
            @Override
            public BaseResponseBody parse(String body) throws Exception {
                if (body.startsWith("bad")) throw new Exception("unparsable");
                // A parsed body whose flag is false counts as a refusal, and its message becomes
                // the error text.
                return new BaseResponseBody(null, false, "refused");
            }
        };
        // Expected codes: 2 for a refused body, 3 when the parser throws and 1 for an IOException
        // from the uploader, each with its message as the text.
        Object[][] cases = {{"fine", "error 2 refused"}, {"bad", "error 3 unparsable"}, {new IOException("down"), "error 1 down"}};
        for (Object[] c : cases) {
            events.clear();
            RequestManager.getInstance().infrastructureIntegrate(
                    new LoaderBuilder(context).setFetcher(fake(c[0])).setParser(refusing).build());
            RequestManager.getInstance().execute(null, "k", "/f", "m", "u", listener);
            await(1);
            assertEquals(c[1], events.get(0));
        }
        // With the last configuration, where the uploader throws an IOException, executeSync
        // returns null instead of throwing.
        assertNull(RequestManager.getInstance().executeSync(null, "k", "/f", "m", "u"));
    }

    @Test
    public void progressBodyCountsTheBytesItWrites() throws Exception {
        List<String> ranges = new ArrayList<>();
        RequestBody body = RequestBody.create(new byte[20_000], MediaType.get("image/jpeg"));
        ProgressRequestBody progress = new ProgressRequestBody(body, (current, total) -> ranges.add(current + "/" + total));
        Buffer sink = new Buffer();
        // All 20,000 bytes pass through to the sink, and the last report is 20000/20000.
        progress.writeTo(sink);
        assertEquals(20_000, sink.size());
        assertEquals("20000/20000", ranges.get(ranges.size() - 1));
        // The content type is the wrapped body's.
        assertEquals("image/jpeg", progress.contentType().toString());
    }

    @Test
    public void progressBodyWrittenTwiceSendsItsBytesBothTimes() throws Exception {
        List<String> ranges = new ArrayList<>();
        RequestBody body = RequestBody.create(new byte[20_000], MediaType.get("image/jpeg"));
        ProgressRequestBody progress = new ProgressRequestBody(body, (current, total) -> ranges.add(current + "/" + total));
        // The first write, as a retried request would make; the second write must again send every
        // byte and end at 20000/20000 rather than keep counting from the first.
        progress.writeTo(new Buffer());
        Buffer retry = new Buffer();
        progress.writeTo(retry);
        assertEquals(20_000, retry.size());
        assertEquals("20000/20000", ranges.get(ranges.size() - 1));
    }
}
