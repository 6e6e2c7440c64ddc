/*
 * Exercises the Credentials, Cookie and CacheControl builders, the SnapshotIterator over a real
 * okhttp3 cache, and DeflaterSink, checking each against values the test works out itself.
 */
package dorbeNia.diskPartialBreakpoint.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dorbeNia.diskPartialBreakpoint.io.Buffer;
import dorbeNia.diskPartialBreakpoint.io.DeflaterSink;
import dorbeNia.diskPartialBreakpoint.io.Sink;
import dorbeNia.diskPartialBreakpoint.io.Timeout;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** N4: the pieces left of the renamed okhttp copy. */
public class OkhttpPiecesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void buildersAndCredentialsApplyTheirRules() {
        // hidden prefix and separator are "": the header is the bare base64 of user + password
        assertEquals("dXNlcnBhc3M=", Credentials.basic("user", "pass"));

        // The domain is lowercased, a negative expiry becomes Long.MIN_VALUE, setting any expiry
        // makes the cookie persistent, and an explicit domain leaves it not host-only.
        Cookie cookie = new CookieBuilder().name("id").value("7").domain("WWW.Example.COM").expiresAt(-5).secure().build();
        assertEquals("www.example.com", cookie.domain);
        assertEquals(Long.MIN_VALUE, cookie.expiresAt);
        assertTrue(cookie.persistent && cookie.secure && !cookie.hostOnly);
        // Long.MAX_VALUE is capped to the fixed maximum shown instead of being kept.
        assertEquals(253402300799999L, new CookieBuilder().expiresAt(Long.MAX_VALUE).expiresAt);
        // Each call gets a bad argument (a name with a leading space, a host containing a space,
        // or a negative max-stale) and must throw IllegalArgumentException; fail() catches any
        // call that returns.
        for (Runnable bad : new Runnable[]{
                () -> new CookieBuilder().name(" id"),
                () -> new CookieBuilder().domain("bad host"),
                () -> new CacheControlBuilder().maxStale(-1, TimeUnit.SECONDS)}) {
            try {
                bad.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }

        CacheControl cc = new CacheControlBuilder().maxAge(2, TimeUnit.MINUTES).maxStale(Integer.MAX_VALUE, TimeUnit.DAYS)
                .noStore().build();
        // Two minutes gives 120 seconds, while Integer.MAX_VALUE days would overflow an int and is
        // clamped to Integer.MAX_VALUE seconds.
        assertEquals(120, cc.maxAgeSeconds);
        assertEquals(Integer.MAX_VALUE, cc.maxStaleSeconds);
        // min-fresh was never set, so it reads -1.
        assertEquals(-1, cc.minFreshSeconds);
        assertTrue(cc.noStore && !cc.noCache);
    }

    @Test
    public void snapshotIteratorListsAndRemovesTheCachedUrls() throws Exception {
        okhttp3.Cache okCache = new okhttp3.Cache(tmp.newFolder(), 1 << 20);
        OkHttpClient client = new OkHttpClient.Builder().cache(okCache).build();
        List<String> urls = new ArrayList<>();
        try (MockWebServer server = new MockWebServer()) {
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            for (String path : new String[]{"/a", "/b"}) {
                // max-age=60 makes each reply cacheable, so both urls end up stored.
                server.enqueue(new MockResponse().setHeader("Cache-Control", "max-age=60").setBody("x" + path));
                urls.add(server.url(path).toString());
                try (Response r = client.newCall(new Request.Builder().url(server.url(path)).build()).execute()) {
                    // The body is read in full so that the response is written to the cache.
                    r.body().string();
                }
            }
        }
        List<String> listed = new ArrayList<>();
        SnapshotIterator it = new SnapshotIterator(new Cache(okCache));
        while (it.hasNext()) listed.add(it.next());
        // The iterator's order is not relied on; /a and /b were requested in sorted order on one
        // server, so the sorted list matches urls.
        listed.sort(null);
        assertEquals(urls, listed);

        it = new SnapshotIterator(new Cache(okCache));
        it.next();
        it.remove();
        try {
            // A second remove without a next in between must throw IllegalStateException.
            it.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        it = new SnapshotIterator(new Cache(okCache));
        // One of the two entries was removed, so a fresh iterator yields exactly one url.
        assertTrue(it.hasNext());
        it.next();
        assertFalse(it.hasNext());
    }

    @Test
    public void deflaterSinkOutputInflatesBackAcrossSegments() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Sink collector = new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                out.write(source.readByteArray(byteCount));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }
        };
        byte[] data = new byte[50_000];
        new java.util.Random(1).nextBytes(data);
        DeflaterSink sink = new DeflaterSink(collector, new Deflater());
        Buffer source = new Buffer().write(data);
        // Only 30,000 of the 50,000 bytes are taken, leaving 20,000 in the source; the rest goes
        // in after a flush, so the output spans two writes.
        sink.write(source, 30_000);
        assertEquals(20_000, source.size());
        sink.flush();
        sink.write(source, 20_000);
        sink.close();

        Inflater inflater = new Inflater();
        inflater.setInput(out.toByteArray());
        byte[] back = new byte[data.length];
        int n = 0;
        while (!inflater.finished()) n += inflater.inflate(back, n, back.length - n);
        assertArrayEquals(data, back);
        try {
            // After close, asking for 4 bytes from a 3-byte buffer is expected to throw
            // ArrayIndexOutOfBoundsException.
            sink.write(new Buffer().write(new byte[3]), 4);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
