/*
 * Brings the host up, gives componentParameter an app name and a device id, and checks that
 * AppInfo reports these along with the SDK level and the manifest version. It then logs one line
 * each at info, warn and error through Logger and LogUtil. In the game looper's journal, warn and
 * error must arrive as caClasMo with levels 1 and 2, and info must not. dataPro must never appear
 * after encInst.
 */
package zenvoRo.functorPerformance.maiDriPop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.logging.AppInfo;
import dorbeNia.diskPartialBreakpoint.ui.HostActivity;
import engine.EngineJournal;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.util.crypto.LogUtil;

/** H8: the engine's app-info and log bridge, with the host up. */
@RunWith(RobolectricTestRunner.class)
public class ComponentParameterTest {

    @Test
    public void hostsInitFillsAppInfoWarningsAndErrorsReachTheEngineAndEncInstStaysShut() {
        EngineJournal.clear();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity host = controller.get();
        componentParameter.databaseIfEnca("Shell");
        componentParameter.compileCover("device-1");
        // Advances the main clock 60 ms so that tasks delayed up to then have run before AppInfo
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        // the host's start ran init: the SDK level and the manifest's version name
        assertEquals("35", AppInfo.getSdkVersion());
        assertEquals("1.0", AppInfo.getAppVersion());
        assertEquals("Shell", AppInfo.getAppName());
        assertEquals("device-1", AppInfo.getDeviceId());

        // The info line is the control: "connected" must appear nowhere in the journal.
        Logger.info("net", "connected");
        Logger.warn("net", "slow");
        LogUtil.e("net", "timeout");
        componentParameter.encInst();
        // Forwarded log lines land on the game looper, so it is idled before the journal is read.
        shadowOf(host.getGameLooper()).idle();
        assertTrue(EngineJournal.entries().contains("componentParameter.caClasMo(net, 1, slow)"));
        assertTrue(EngineJournal.entries().contains("componentParameter.caClasMo(net, 2, timeout)"));
        assertFalse(EngineJournal.entries().toString().contains("connected"));
        // the gate DebugLogger.warnAndReturnFalse() is shut: dataPro never reaches the engine
        assertFalse(EngineJournal.entries().contains("componentParameter.dataPro()"));
        // Torn down here, as this class has no @After.
        controller.pause().stop().destroy();
    }
}
