/*
 * Runs the engine helpers inside a HostActivity under Robolectric, with ShadowReReflection and
 * ShadowVibrationState installed, and checks what each helper sends back to the engine by reading
 * EngineJournal. Helpers post work to both the main looper and the host's game looper, so idle()
 * drains the main looper first and then the game looper before each check. setUp clears the
 * journal once the activity is up, so only calls made by a test are counted, and tearDown takes
 * the activity through pause, stop and destroy.
 */
package zenvoRo.passBenefitBit.bandReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.services.tracking.Tracker;
import dorbeNia.diskPartialBreakpoint.ui.HostActivity;
import engine.EngineJournal;
import engine.ShadowReReflection;
import engine.ShadowVibrationState;
import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.passBenefitBit.bandReference.invokeStac.AccelerometerListener;
import zenvoRo.passBenefitBit.bandReference.invokeStac.OrientationHandler;
import zenvoRo.passBenefitBit.bandReference.invokeStac.ScreenOrientationManager;
import zenvoRo.passBenefitBit.bandReference.metaImplicit.menuPollCo;

/** U3 text-input dialog, U4 app-info dialog, U5 vibration, U6 URL/image/flush, U7 orientation, U8 network. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReReflection.class, ShadowVibrationState.class})
public class EngineHelpersTest {
    // Kept so tearDown can run the activity through the rest of its lifecycle.
    private ActivityController<HostActivity> controller;
    private HostActivity host;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
        idle();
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

    @Test
    public void textDialogShowsTheEnginesTextsAndItsButtonsReachTheEngine() {
        // Resets the dialog state before the texts are set; the id 7 passed next comes back as the
        // first argument of every onlineSofMemberwise entry the engine receives.
        stGetter.needsBuild = true;
        stGetter.inputView = null;
        stGetter.mechanismOperationContainer(7);
        stGetter.dispatchPr("Name");
        stGetter.flexIde("Your name?");
        stGetter.cleaImDisk("Cancel");
        stGetter.nativeBreakpointIde("OK");
        // Ann is the input text teHieHand() later returns, and copied goes to the system
        // clipboard.
        stGetter.saveDiRobu("Ann");
        stGetter.clipboardRadianIt("copied");
        stGetter.rankGameCommand();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Name", shadowOf(dialog).getTitle().toString());
        assertEquals("Your name?", shadowOf(dialog).getMessage().toString());
        assertEquals("Ann", stGetter.teHieHand());
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The positive button reaches the engine as onlineSofMemberwise(7, 0); the negative one
        // below gives (7, 2).
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // the engine drops the old input field before it shows the dialog again
        stGetter.headEvClie(true);
        stGetter.rankGameCommand();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("stGetter.onlineSofMemberwise(7, 0)", "stGetter.onlineSofMemberwise(7, 2)"),
                EngineJournal.withoutLogLines());
    }

    @Test
    public void appInfoDialogAnswersTheBridgesListenerAndRunsTheGameCommand() {
        // EventBridge registers its listener with Tracker; the engine's call hands it to the dialog
        EventBridge.initBridge();
        // actions() reads 1 after this show, 2 after the negative click and 4 after a second show
        // and a positive click: one handleAction per show and one per button.
        DialogHelper.showAppInfo();
        idle();
        // the hidden window service stops the sizing after show(); the dialog is up and the command ran
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, actions());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, actions());
        // After the negative click the dialog still holds the listener EventBridge gave Tracker;
        // only the positive click below clears it to null.
        assertSame(Tracker.getListener(), DialogHelper.dialogCallback);
        DialogHelper.showAppInfo();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // command, confirm, command, cancel (the action names are hidden); cancel ends the dialog's state
        assertEquals(4, actions());
        assertNull(DialogHelper.dialogCallback);
    }

    private static int actions() {
        // Counts only exact handleAction entries, ignoring every other journal line.
        return java.util.Collections.frequency(EngineJournal.entries(), "reReflection.handleAction()");
    }

    @Test
    public void vibrationPatternMovesTheFirstPauseToTheEndAndTellsTheEngineWhenDone() {
        VibrationState.clear();
        // Pairs (100,200) and (50,300) become 0,200,50,300,100,0: a 0 leads, and the first pair's
        // 100 moves to the end before a closing 0.
        VibrationState.addPair(100, 200);
        VibrationState.addPair(50, 300);
        VibrationState.start(false);
        idle();
        // the hidden vibrator name leaves no Vibrator: the pattern is made and its length kept
        assertEquals(Arrays.asList(0L, 200L, 50L, 300L, 100L, 0L), VibrationState.vibrationPattern);
        // 650 is the sum 200+50+300+100 of the pattern.
        assertEquals(650L, VibrationState.totalDuration);
        assertTrue(VibrationState.lastVibrateTime > 0);
        // A later pair (10,20) goes ahead of the moved 100, giving 0,200,50,300,10,20,100,0.
        VibrationState.addPair(10, 20);
        VibrationState.startDelayed(true, 1000);
        VibrationState.whenDone("buzz", 3);
        idle();
        assertEquals(Arrays.asList(0L, 200L, 50L, 300L, 10L, 20L, 100L, 0L), VibrationState.vibrationPattern);
        Vibrator vibrator = (Vibrator) host.getSystemService(Context.VIBRATOR_SERVICE);
        // After the 1000 ms delay the vibrator receives that pattern, with repeat index 0 for the
        // true flag.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Arrays.toString(new long[]{0, 200, 50, 300, 10, 20, 100, 0}),
                Arrays.toString(shadowOf(vibrator).getPattern()));
        assertEquals(0, shadowOf(vibrator).getRepeat());
        // Cancelling delivers the whenDone callback with buzz and 3 on the game looper, the only
        // engine call of the test.
        VibrationState.cancel();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(host.getGameLooper()).idle();
        assertEquals(Arrays.asList("VibrationState.taskCandidate(buzz, 3)"), EngineJournal.withoutLogLines());
    }

    @Test
    public void urlImageAndFlushGoThroughTheHost() {
        // openUrl starts an activity whose data is the given URL.
        UrlOpener.openUrl("https://example.test/a");
        assertEquals("https://example.test/a", shadowOf(host).getNextStartedActivity().getData().toString());
        FlushRequester.flush("lines");
        // The path does not exist, yet notifyResult still follows the flush entry in the journal.
        reReflection.saveImage("/no/such/image.png");
        idle();
        // the image cannot be read: the engine still hears the (hidden) result name
        assertEquals(Arrays.asList("reReflection.flushDefineSubscript(lines)", "reReflection.notifyResult()"),
                EngineJournal.withoutLogLines());
    }

    @Test
    public void orientationRequestsChangeTheRequestedOrientation() {
        // onHostCreate with no saved state requests portrait; requestOrientation(true) then
        // switches to landscape.
        ScreenOrientationManager.onHostCreate(host, null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.getRequestedOrientation());
        ScreenOrientationManager.requestOrientation(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
        // back to portrait from landscape needs the hidden window service
        assertThrows(NullPointerException.class, () -> ScreenOrientationManager.requestOrientation(false));
        // With the orientation locked the same portrait request returns normally and marks the
        // rotation as applied.
        ScreenOrientationManager.setOrientationLocked(true);
        ScreenOrientationManager.requestOrientation(false);
        assertTrue(ScreenOrientationManager.getOrientationLocked() && ScreenOrientationManager.isRotationApplied());
        // The lock is static, so it is cleared before the next test.
        ScreenOrientationManager.setOrientationLocked(false);
    }

    @Test
    public void tiltHeldOverHalfASecondFlipsLandscapeUnlessPaused() {
        OrientationHandler handler = new OrientationHandler(host);
        // the host's start has set its orientation already (ScreenOrientationManager)
        int before = host.getRequestedOrientation();
        // While paused, two 90° tilts 600 ms apart change nothing.
        reReflection.paused = true;
        tilt(handler, 90);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        tilt(handler, 90);
        assertEquals(before, host.getRequestedOrientation());
        reReflection.paused = false;
        // Unpaused, two tilts with no time between them are not enough either.
        tilt(handler, 90);
        tilt(handler, 90);
        assertEquals(before, host.getRequestedOrientation());
        // Once the 90° tilt has lasted 600 ms the host flips to reverse landscape; a 270° tilt
        // held as long gives landscape.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        tilt(handler, 90);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, host.getRequestedOrientation());
        tilt(handler, 270);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        tilt(handler, 270);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
    }

    @Test
    public void accelerometerGivesTheTiltAngleOrMinusOneWhenFlat() {
        final List<String> messages = new ArrayList<>();
        // Records each message as what:arg1:arg2 so the sent values can be compared as strings.
        AccelerometerListener listener = new AccelerometerListener(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what + ":" + msg.arg1 + ":" + msg.arg2);
            }
        });
        // Gravity along x gives 270; after setReversed(true), gravity along -y gives 180; gravity
        // along z, the device lying flat, gives -1. Each message uses code 888, the one tilt()
        // sends to OrientationHandler.
        listener.onSensorChanged(accel(new float[]{9.8f, 0f, 0f}));
        listener.setReversed(true);
        listener.onSensorChanged(accel(new float[]{0f, -9.8f, 0f}));
        listener.onSensorChanged(accel(new float[]{0f, 0f, 9.8f}));
        idle();
        assertEquals(Arrays.asList("888:270:1", "888:180:0", "888:-1:0"), messages);
    }

    private static android.hardware.SensorEvent accel(float[] values) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(values).build();
    }

    private static void tilt(OrientationHandler handler, int angle) {
        // Feeds OrientationHandler the message code 888 the accelerometer listener sends, with the
        // angle in arg1, skipping the sensor.
        handler.handleMessage(handler.obtainMessage(888, angle, 0));
    }

    @Test
    public void networkStateComesFromTheActiveNetwork() {
        assertTrue(menuPollCo.commandInfrastructure());
        // the transport checks need the hidden connectivity service name: they answer false
        assertFalse(menuPollCo.hasVpnTransport());
        // Polling is scheduled on the host and the loopers run before the two state checks below.
        menuPollCo.schedulePolling(host, null);
        idle();
        assertFalse(menuPollCo.prefMod());
        assertTrue(menuPollCo.arrayMeDefinition());
    }
}
