/*
 * Checks that calls made from the app side reach the engine on the game thread, by draining the
 * main and game loopers and then reading EngineJournal. Static post methods on createOp,
 * MessageBridge, bitFlagQu, SensorHub and SymbolHolder each become one journal entry, kept in
 * posting order, with the entry's method name telling which engine callback ran. Other tests cover
 * the host's reactions to engine calls: the frame delay, keep-screen-on and the hiding of the
 * system bars.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import engine.EngineJournal;

/** M3: events the app posts go to the engine on the game thread. */
@RunWith(RobolectricTestRunner.class)
public class EngineEventsTest {
    private ActivityController<HostActivity> controller;
    private HostActivity host;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
        idle();
        // Cleared after startup so each test sees only its own entries.
        EngineJournal.clear();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void idle() {
        ShadowLooper.idleMainLooper();
        shadowOf(host.getGameLooper()).idle();
    }

    /**
     * Returns, in journal order, only the entries that start with the given class prefix, so
     * entries from other bridges do not disturb the comparisons.
     */
    private static List<String> journal(String prefix) {
        List<String> calls = new ArrayList<>();
        for (String call : EngineJournal.entries()) {
            if (call.startsWith(prefix)) calls.add(call);
        }
        return calls;
    }

    @Test
    public void postedEventsReachTheEngineOnTheGameThread() {
        createOp.postValue("coins", 5);
        createOp.postValueChange("coins", 6);
        createOp.postFlaggedValue("pack", 1, 2, true, 0.5f, false);
        createOp.postFloatValue("pack", 3, 4, 0.25f, true);
        MessageBridge.post("hello", 2);
        bitFlagQu.postLibrary("game");
        bitFlagQu.postStyle("Go", 1, true, false, "title", "#ffffff");
        // No post reaches the journal until both loopers are drained.
        idle();
        // Each post maps to its own engine callback in posting order. Float arguments appear in
        // the journal as their Java string forms, for example 0.5 and 0.25.
        assertEquals("[createOp.proceduralSub(coins, 5), createOp.qualifiedParentheses(coins, 6), "
                + "createOp.enumeratorsScreenLin(pack, 1, 2, true, 0.5, false), createOp.liGl(pack, 3, 4, 0.25, true)]",
                journal("createOp.").toString());
        assertEquals("[MessageBridge.postMessage(hello, 2)]", journal("MessageBridge.").toString());
        assertEquals("[bitFlagQu.librEqu(game), bitFlagQu.applyStyle(Go, 1, true, false, title, #ffffff)]",
                journal("bitFlagQu.").toString());
    }

    @Test
    public void engineSetsTheFrameRateAndKeepsTheScreenOn() {
        PlatformBridge.setFrameRate(30f);
        PlatformBridge.setKeepScreenOn(true);
        idle();
        // 30 frames per second gives 1000 / 30 ≈ 33.3 ms, held as an int 33.
        assertEquals(33, HostActivity.frameDelay);
        assertTrue(host.getContentView().getKeepScreenOn());
    }

    @Test
    public void hostHidesTheSystemBarsAfterTheKeyboardAndWhenTheFocusComesBack() {
        View decor = host.getWindow().getDecorView();
        // Flags are cleared first, so the assertion proves that refreshLayout set them again.
        decor.setSystemUiVisibility(0);
        host.refreshLayout();
        idle();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // Cleared again so that the second check can only pass if regaining focus hides the bars.
        decor.setSystemUiVisibility(0);
        host.onWindowFocusChanged(true);
        idle();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void sensorBatchesAndSymbolsReachTheEngineOnTheGameThread() {
        SensorHub.updateData(new int[]{1}, new float[]{2f}, new float[]{3f});
        SensorHub.processSensorData(new int[]{4}, new float[]{5f}, new float[]{6f});
        SymbolHolder.placeSymbol(3, 1f, 2f);
        SymbolHolder.moveSymbol(3, 4f, 5f);
        idle();
        // Arrays are journaled by their contents, so each batch shows as [1], [2.0] and so on.
        assertEquals("[SensorHub.Worker.updateData([1], [2.0], [3.0]), SensorHub.Worker.processSensorData([4], [5.0], [6.0])]",
                journal("SensorHub.").toString());
        assertEquals("[SymbolHolder.Renderer.placeSymbol(3, 1.0, 2.0), SymbolHolder.Renderer.moveSymbol(3, 4.0, 5.0)]",
                journal("SymbolHolder.").toString());
    }
}
