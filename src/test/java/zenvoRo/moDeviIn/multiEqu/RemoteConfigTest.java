/*
 * Checks optRuntime.load() against a MockWebServer on loopback: the test writes the server URL
 * into local settings, load() fetches it, and RemoteConfig then answers from the remote JSON,
 * falling back to local settings and then to the caller's default. Each test begins with
 * AnalyticsHost.freshProcess(), which clears optRuntime's stored config, so no config carries over
 * between tests.
 */
package zenvoRo.moDeviIn.multiEqu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import zenvoRo.passBenefitBit.bandReference.AnalyticsHost;
import zenvoRo.passBenefitBit.bandReference.chilModeCompiler.optRuntime;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        AnalyticsHost.freshProcess();
        AnalyticsHost.start();
        // Port 0 lets the system pick a free port; server.url() later gives the real address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // A5: the remote JSON answers first, then the local settings, then the caller's default; pairs are cached
    @Test
    public void remoteThenLocalThenDefaultAndCachedPairs() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":\"7\",\"banner\":\"remote\"}"));
        AnalyticsHost.setLocal("", server.url("/config").toString());
        AnalyticsHost.setLocal("splash", "local");
        assertTrue(optRuntime.load());
        // Confirms load() requested the path taken from the stored URL.
        assertEquals("/config", server.takeRequest().getPath());

        // 7 comes from the remote JSON and wins over the default 3.
        assertEquals(7, RemoteConfig.getAdMode());
        assertEquals(7, RemoteConfig.getIntOrDefault("", 3));
        assertEquals("remote", RemoteConfig.getString("banner", "none"));
        // splash exists only locally and video nowhere, so they give the local value and the
        // default.
        assertEquals("local", RemoteConfig.getString("splash", "none"));
        assertEquals("none", RemoteConfig.getString("video", "none"));

        assertEquals("9", RemoteConfig.getStringOrDefault("slots", "9"));
        // Before the pair arrives the default 9 is returned; once onResult caches slots=4 the same
        // call answers 4.
        new StringPairForwarder().onResult("slots", "4");
        assertEquals("4", RemoteConfig.getStringOrDefault("slots", "9"));
    }

    @Test
    public void aFailedFetchKeepsNoConfig() {
        assertFalse("the endpoint URL is hidden", optRuntime.load());
        AnalyticsHost.setLocal("", server.url("/config").toString());
        // A 500 reply and a JSON array in place of an object both make load() fail and leave the
        // config null.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertFalse(optRuntime.load());
        server.enqueue(new MockResponse().setBody("[1, 2]"));
        assertFalse(optRuntime.load());
        assertNull(optRuntime.getConfig());
        assertEquals(4, RemoteConfig.getIntOrDefault("", 4));
    }
}
