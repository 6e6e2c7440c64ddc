/*
 * Robolectric tests of the analytics2 layer. They cover the EventBridge path to the GameAnalytics
 * backend, AnalyticsTracker starting from local settings and cleaning events, and
 * CallbackDispatcher fanning calls out to registered backends. GameAnalytics is read through its
 * static fields gameKey, secretKey, build and designEvents. Recorder writes every call it receives
 * into a list, so the dispatcher test can compare both which calls arrived and their order.
 */
package zenvoRo.passBenefitBit.bandReference.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.passBenefitBit.bandReference.AnalyticsHost;

@RunWith(RobolectricTestRunner.class)
public class GameAnalyticsTest {

    /**
     * Records initialize as "initialize", int events as event=value and detail events as
     * event:detail, appending each in the order it is called.
     */
    static class Recorder extends AnalyticsBase {
        final List<String> calls = new ArrayList<>();

        @Override
        void trackEventWithDetail(String event, String detail) {
            calls.add(event + ":" + detail);
        }

        @Override
        void trackEventWithInt(String event, int value) {
            calls.add(event + "=" + value);
        }

        @Override
        void initialize(Activity activity) {
            calls.add("initialize");
        }
    }

    @Before
    public void setUp() throws Exception {
        AnalyticsHost.freshProcess();
    }

    // A3: the bridge creates the GameAnalytics backend, which registers under its hidden name and is refused
    @Test
    public void bridgeInitLeavesGameAnalyticsUnreachedWhileItsNameIsHidden() {
        AnalyticsHost.start();
        AnalyticsHost.setLocal("", "key");
        EventBridge.initBridge();
        EventBridge.postDialogEvent("shop", "open");
        EventBridge.postLevelEvent("world", 3);
        // The backend was refused, so no game key was set and neither posted event became a design
        // event.
        assertNull(GameAnalytics.gameKey);
        assertTrue(GameAnalytics.designEvents.isEmpty());
    }

    @Test
    public void trackerStartsFromLocalKeysAndSendsCleanedEventsItDoesNotExclude() {
        Activity activity = AnalyticsHost.start();
        AnalyticsHost.setLocal("", "key");
        AnalyticsHost.setLocal("muted", "true");
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // Tracked before initialize, and absent from designEvents afterwards, so the expected list
        // starts with the detail event.
        tracker.trackEventWithInt("early", 1);
        tracker.initialize(activity);
        // Both keys take the value stored by the first setLocal call, and the build string ends
        // with that same value.
        assertEquals("key", GameAnalytics.gameKey);
        assertEquals("key", GameAnalytics.secretKey);
        assertTrue(GameAnalytics.build.endsWith("key"));

        // the detail is cut to 31 characters; the allowed characters are hidden, so each becomes '_'
        tracker.trackEventWithDetail("lv.1", "0123456789012345678901234567890123");
        tracker.trackEventWithInt("muted", 2);
        tracker.trackEventWithInt("score", 7);
        // The 4 characters of lv.1 plus the 31 kept characters of the 34-character detail make 35
        // underscores; "muted" is dropped because its setting was made "true"; and score goes out
        // as the float 7.0.
        assertEquals(Arrays.asList(new String(new char[35]).replace('\0', '_'), "score=7.0"),
                GameAnalytics.designEvents);
    }

    @Test
    public void dispatcherRefusesEmptyNamesAndSkipsAFailingBackend() {
        Activity activity = AnalyticsHost.start();
        Recorder unnamed = new Recorder();
        // A backend under an empty name is refused, so the unnamed Recorder ends the test with no
        // calls at all.
        CallbackDispatcher.register("", unnamed);
        CallbackDispatcher.register("failing-test-backend", new Recorder() {
            @Override
            void initialize(Activity a) {
                throw new IllegalStateException("backend fails");
            }
        });
        Recorder recorder = new Recorder();
        CallbackDispatcher.register("recording-test-backend", recorder);
        // attach initializes each registered backend; the failing backend's exception must not
        // keep the recording backend from its own initialize.
        CallbackDispatcher.attach(activity);
        CallbackDispatcher.broadcastCounted("level", 4);
        CallbackDispatcher.broadcastKeyValue("event", "detail");
        assertEquals(Collections.emptyList(), unnamed.calls);
        // The calls arrive in the order they were made: initialize from attach, then the counted
        // broadcast, then the key-value broadcast.
        assertEquals(Arrays.asList("initialize", "level=4", "event:detail"), recorder.calls);
    }
}
