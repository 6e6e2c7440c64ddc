/*
 * Checks the host activity's start, system actions, audio focus handling and activity registry,
 * each through a real HostActivity built by Robolectric. The journal is cleared before the host is
 * built, so entries from startup stay visible, and idle() drains first the main looper and then
 * the game looper. Engine-bound work is read from EngineJournal, and startup failures from
 * ShadowLog under the "HostActivity" tag. One test destroys the host itself, which is why tearDown
 * checks isDestroyed first.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import engine.EngineJournal;
import zenvoRo.moDeviIn.activity.AppManager;
import zenvoRo.moDeviIn.activity.DialogHelper;
import zenvoRo.moDeviIn.marOptiBus.ConfirmDialog;
import zenvoRo.moDeviIn.marOptiBus.StartupTask;
import zenvoRo.moDeviIn.resources.crypto.Logger;

/** H1 start, H5 system actions, H7 audio focus, H9 registry and exit, through the host. */
@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    private ActivityController<HostActivity> controller;
    private HostActivity host;

    @Before
    public void setUp() {
        EngineJournal.clear();
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        // registryToastsAndExitDialogs destroys the host itself, and destroying it twice would
        // fail.
        if (!host.isDestroyed()) controller.pause().stop().destroy();
    }

    private void idle() {
        ShadowLooper.idleMainLooper();
        shadowOf(host.getGameLooper()).idle();
    }

    /**
     * True when any message logged under the tag contains the given text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void hostComesUpRunsTheGameThreadAndLogsTheStoppedInit() {
        assertSame(host, HostActivity.getInstance());
        assertSame(host, PlatformBridge.getCurrentActivity());
        assertTrue(host.getContentView() instanceof HostBridge);
        // the hidden audio service name stops PlatformBridge.initialize inside AppInitializer; the host stays up
        assertTrue(logged("HostActivity", "AppInitializer stopped: java.lang.NullPointerException"));
        assertFalse(host.isFinishing());
        final String[] thread = new String[1];
        // The runnable records the name of the thread it runs on, which must be the game thread,
        // "game".
        PlatformBridge.postRunnable(() -> thread[0] = Thread.currentThread().getName());
        idle();
        assertEquals("game", thread[0]);
        // DeferredCallTask started the session: audio focus was asked for with the host's handler
        ShadowAudioManager.AudioFocusRequest request =
                shadowOf((AudioManager) host.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest();
        assertTrue(request.listener instanceof AudioFocusHandler);
    }

    @Test
    public void audioFocusChangesReachTheEngineOnTheGameThread() {
        // A handler built outside the host still sends its reports to the engine's game thread.
        AudioFocusHandler handler = new AudioFocusHandler();
        handler.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        handler.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        handler.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        handler.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        idle();
        List<String> focus = new ArrayList<>();
        for (String call : EngineJournal.entries()) {
            if (call.startsWith("ButtonArray.")) focus.add(call);
        }
        // Gain, loss, transient loss and transient loss with ducking map to 0, 1, 2 and 3 in call
        // order.
        assertEquals("[ButtonArray.resetButtons(0), ButtonArray.resetButtons(1), ButtonArray.resetButtons(2), "
                + "ButtonArray.resetButtons(3)]", focus.toString());
        // the music player never came up (init stopped), so the HUD step fails in the log, not the thread
        assertTrue(logged("HostActivity", "game thread task AudioFocusGainTask stopped"));
        final boolean[] alive = new boolean[1];
        // A task posted after the failed audio task still runs, so the game thread survived that
        // failure.
        host.postTask(() -> alive[0] = true);
        idle();
        assertTrue(alive[0]);
    }

    @Test
    public void systemActionsOpenUrisShowToastsPassResultsAndMessages() {
        assertTrue(PlatformBridge.openUri("https://example.org/page"));
        // The URI comes back as the data of the view intent the host started.
        assertEquals("https://example.org/page", shadowOf(host).getNextStartedActivity().getDataString());
        PlatformBridge.postToUi("saved");
        ShadowLooper.idleMainLooper();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        final int[] got = new int[2];
        // The listener receives the request and result codes exactly as the host's
        // onActivityResult got them.
        PlatformBridge.addActivityResultListener((requestCode, resultCode, data) -> {
            got[0] = requestCode;
            got[1] = resultCode;
            return true;
        });
        host.onActivityResult(7, Activity.RESULT_OK, new Intent());
        assertEquals(7, got[0]);
        assertEquals(Activity.RESULT_OK, got[1]);

        host.post(new ByteMessage(new byte[]{1, 2}));
        idle();
        // Posted bytes reach the engine as an array on the game thread, after idling.
        assertTrue(EngineJournal.entries().contains("PlatformBridge.inteStandardScheme([1, 2])"));
    }

    @Test
    public void registryToastsAndExitDialogs() {
        assertSame(host, AppManager.getInstance().getTopActivity());
        DialogHelper.showShortToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        ConfirmDialog.getInstance().show(host);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button dismisses the confirm dialog once the main looper runs.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // the back key shows the exit dialog under the app's label
        host.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("Game", shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle().toString());

        int before = AppManager.getInstance().getActivityCount();
        controller.pause().stop().destroy();
        // Destroying the host removes it from AppManager's registry, so the count drops by one.
        assertEquals(before - 1, AppManager.getInstance().getActivityCount());
    }

    @Test
    public void startupTaskTurnsAnalyticsOnForANewInstallAndOffForAnOldOne() {
        // the host's start built the file log, which made the log folder; the flag is stored under the hidden key, ""
        assertTrue(new File(Logger.buildLogDirectory(host)).isDirectory());
        // A first-install time of 0 makes the install look old, so StartupTask stores the flag as
        // false.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).firstInstallTime = 0L;
        new StartupTask(host).run();
        assertFalse(PlatformBridge.getBooleanValue("", true));

        // Setting the install time to now makes the install look new, so the flag is stored as
        // true.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
        new StartupTask(host).run();
        assertTrue(PlatformBridge.getBooleanValue("", false));
    }
}
