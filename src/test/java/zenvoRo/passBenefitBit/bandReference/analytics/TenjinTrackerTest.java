/*
 * Robolectric tests of TenjinTracker and EventHub. Each tracker test calls
 * AnalyticsHost.freshProcess, starts a host activity, initializes the tracker on that activity's
 * application and reports the activity start. It then emits events through EventHub and reads what
 * the TenjinSDK instance recorded in its public fields. The last test checks the hub on its own: a
 * listener that throws does not stop the others, and a second listener registered under the same
 * id replaces the first.
 */
package zenvoRo.passBenefitBit.bandReference.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tenjin.android.TenjinSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zenvoRo.passBenefitBit.bandReference.AnalyticsHost;

@RunWith(RobolectricTestRunner.class)
public class TenjinTrackerTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, and each test then reads TenjinSDK.instances().get(0) as the
        // instance its own initialize created.
        AnalyticsHost.freshProcess();
    }

    // A2: started by the host; retention and purchases reach Tenjin through the event hub
    @Test
    public void hostStartsTenjinThenRetentionAndPurchasesReachIt() {
        Activity activity = AnalyticsHost.start();
        TenjinTracker.initialize(activity.getApplication(), false);
        TenjinTracker.onActivityStart(activity);

        // The instance records connects, the store type, attribution requests, events and
        // transactions as plain fields, which the assertions below compare.
        TenjinSDK tenjin = TenjinSDK.instances().get(0);
        assertEquals(1, tenjin.connects);
        assertEquals(TenjinSDK.AppStoreType.googleplay, tenjin.appStore);
        // the install-referrer class name is hidden: attribution is not asked for
        assertEquals(0, tenjin.attributionRequests);

        // the third retention signal sends the day-3 event (its name is hidden), once
        for (int i = 1; i <= 5; i++) EventHub.emitCounterEvent(i);
        // The loop emitted the five values 1 to 5, yet exactly one event is recorded, so the later
        // signals do not send it again.
        assertEquals(Collections.singletonList(""), tenjin.events);

        EventHub.emitPurchaseEvent("gem_pack", "receipt", "signature", 0.99, "EUR");
        // The transaction is recorded as product|currency|quantity|price|receipt|signature, with a
        // quantity of 1 and the price 0.99 passed through as given.
        assertEquals(Collections.singletonList("gem_pack|EUR|1|0.99|receipt|signature"), tenjin.transactions);
    }

    @Test
    public void purchasesNeedTheTransactionSettingToMatch() {
        Activity activity = AnalyticsHost.start();
        // Setting the transaction value to "off" before initialize is what keeps the purchase
        // emitted below from being recorded.
        AnalyticsHost.setLocal("", "off");
        TenjinTracker.initialize(activity.getApplication(), false);
        TenjinTracker.onActivityStart(activity);
        EventHub.emitPurchaseEvent("gem_pack", "receipt", "signature", 0.99, "EUR");
        assertEquals(Collections.emptyList(), TenjinSDK.instances().get(0).transactions);
    }

    // the gated events go out once Tenjin knows the user (the device id), when the enable setting is on
    @Test
    public void gatedEventsReachTenjinWhenEnabled() {
        Activity activity = AnalyticsHost.start();
        AnalyticsHost.setLocal("", "true");
        TenjinTracker.initialize(activity.getApplication(), false);
        TenjinTracker.onActivityStart(activity);
        TenjinSDK tenjin = TenjinSDK.instances().get(0);
        // Clears the events sent during startup, so the assertion sees only the event emitted
        // next.
        tenjin.events.clear();
        EventHub.emitTrackedStringEvent("level_up");
        assertEquals(Collections.singletonList("level_up"), tenjin.events);
    }

    @Test
    public void aFailingListenerIsSkippedAndAnIdKeepsOneListener() {
        List<Integer> seen = new ArrayList<>();
        // This listener throws on every value, and the hub must catch it so that the emit still
        // reaches the listener under the other id.
        EventHub.addIntListener("hub-test-a", v -> {
            throw new IllegalStateException("listener fails");
        });
        EventHub.addIntListener("hub-test-b", seen::add);
        // Same id as the listener above: the expected [-3] shows that this registration replaced
        // seen::add rather than being added beside it.
        EventHub.addIntListener("hub-test-b", v -> seen.add(-v));
        EventHub.emitIntEvent(3);
        assertEquals(Collections.singletonList(-3), seen);
    }
}
