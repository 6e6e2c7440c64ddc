/*
 * Checks the engine-facing static calls of PlatformBridge and SqlStore under Robolectric, with a
 * fresh HostActivity for each test. Each test runs with a cleared EngineJournal and a host that
 * has gone through its full setup. Settings, device info, sensors, effects and music are driven
 * through the same static entry points the engine uses. Where a lookup under an empty service name
 * fails, the test pins the exception or neutral value the bridge gives back. Calls bound for the
 * engine are checked by idling the host's game looper and then searching the journal's recorded
 * call strings.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.database.sqlite.SQLiteException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import engine.EngineJournal;

/** H2 settings, H3 SQLite store, H4 device info, H6 sensors, H7 players, as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeTest {
    /**
     * Kept so tearDown can take the same activity back down through pause, stop and destroy.
     */
    private ActivityController<HostActivity> controller;
    private HostActivity host;

    @Before
    public void setUp() {
        // The journal is static, so it is cleared before the host comes up; otherwise entries left
        // by an earlier test could satisfy a contains() check here.
        EngineJournal.clear();
        // setup() runs create, start and resume, so the bridge is used with a host that has been
        // fully started.
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() {
        // Mirrors setup() in reverse order, so each test ends with its host destroyed.
        controller.pause().stop().destroy();
    }

    @Test
    public void settingsRoundTripThroughThePrefsStore() {
        // Each type goes in through its own writer; setDeviceConfig is the string writer.
        PlatformBridge.saveInt("level", 12);
        PlatformBridge.setDeviceConfig("name", "Ann");
        PlatformBridge.saveBoolean("music", true);
        PlatformBridge.saveDouble("score", 2.5);
        // Every default passed here differs from the stored value, so a pass proves the value was
        // read back and not defaulted.
        assertEquals(12, PlatformBridge.getIntValue("level", 0));
        assertEquals("Ann", PlatformBridge.getStringValue("name", ""));
        assertTrue(PlatformBridge.getBooleanValue("music", false));
        assertEquals(2.5, PlatformBridge.getDoubleValue("score", 0), 0);
        // a value of another type: the int reader falls back, the lenient boolean reader parses text
        PlatformBridge.setDeviceConfig("flag", "true");
        // "name" holds the string "Ann", so the int reader answers its default 3 rather than
        // throwing.
        assertEquals(3, PlatformBridge.getIntValue("name", 3));
        assertTrue(PlatformBridge.getBooleanValue("flag", false));
        PlatformBridge.removeValue("level");
        // After removal, the default -1 comes back.
        assertEquals(-1, PlatformBridge.getIntValue("level", -1));
        PlatformBridge.shutdown();
        // After shutdown, the stored "Ann" no longer reads back and the reader answers its
        // default.
        assertEquals("", PlatformBridge.getStringValue("name", ""));
    }

    @Test
    public void sqlStoreLogsCallsBeforeInitAndInitStopsAtTheHiddenCreateStatement() {
        // Before infrastructureIntegrate, the three queries answer "", 0 and null, and each logs
        // under SqlStore.TAG, which the non-empty log check confirms.
        assertEquals("", SqlStore.precedenceCommand("k"));
        assertEquals(0, SqlStore.invTextPare());
        assertNull(SqlStore.laMenu(0));
        assertFalse(ShadowLog.getLogsForTag(SqlStore.TAG).isEmpty());
        // the table is created with a hidden statement: "" + table + "" is no SQL
        assertThrows(SQLiteException.class, () -> SqlStore.infrastructureIntegrate("game.db", "kv"));
    }

    @Test
    public void deviceInfo() {
        assertEquals(35, PlatformBridge.getSdkInt());
        // Dpi is derived from the density factor: 1.0 gives 160 and 2.0 gives 320.
        assertEquals((int) (160 * host.getResources().getDisplayMetrics().density), PlatformBridge.getDensityDpi());
        assertEquals(host.getApplicationInfo().sourceDir, PlatformBridge.getApkPath());
        // "é" is the two bytes C3 A9 in UTF-8 and the single byte E9 in ISO-8859-1, so a correct
        // conversion shortens the array.
        assertArrayEquals(new byte[]{(byte) 0xe9}, PlatformBridge.convertCharset(
                "\u00e9".getBytes(StandardCharsets.UTF_8), "UTF-8", "ISO-8859-1"));
        // An unknown charset name makes the call answer null instead of throwing.
        assertNull(PlatformBridge.convertCharset(new byte[]{1}, "UTF-8", "no-such-charset"));
        // the host's receiver keeps the level of the broadcast it is registered for (its action is hidden: "")
        host.sendBroadcast(new Intent("").putExtra("level", 30).putExtra("scale", 60));
        // The broadcast is delivered on the main looper, so it is idled first; the level is 30 /
        // 60 = 0.5.
        ShadowLooper.idleMainLooper();
        assertEquals(0.5f, PlatformBridge.getNetworkLevel(), 0);
        // hidden service names: the lookups fail, are logged, and answer the neutral value
        assertEquals(0, PlatformBridge.getDisplayRotation());
        assertEquals(0, PlatformBridge.getNetworkType());
        // All four insets fall back to zero.
        assertArrayEquals(new float[4], PlatformBridge.getSafeInsets(), 0);
    }

    @Test
    public void sensorsStopAtTheHiddenServiceNameAndSamplesReachTheEngine() {
        // startSensors stops with a NullPointerException, yet a sample handed straight to
        // SensorHub still reaches the engine.
        assertThrows(NullPointerException.class, PlatformBridge::startSensors);
        SensorHub.updateAttitude(1f, 2f, 3f, 7L);
        // The sample is posted to the game looper; once that looper is idled, the journal holds
        // the call with floats printed as 1.0 and the timestamp 7.
        shadowOf(host.getGameLooper()).idle();
        assertTrue(EngineJournal.entries().contains("SensorTracker.bitFunctionExplicit(1.0, 2.0, 3.0, 7)"));
    }

    @Test
    public void aNewUpdateIntervalKeepsTheEnabledMagnetometer() throws Exception {
        SensorManager sensors = (SensorManager) host.getSystemService(Context.SENSOR_SERVICE);
        // The shadow SensorManager only offers sensors added to it, so the magnetometer is
        // registered before the tracker asks for it.
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnet);
        // the tracker asks for its two services under hidden names (""): hand it the sensor, then the window service
        SensorTracker tracker = new SensorTracker(new ContextWrapper(host) {
            // Counts lookups: the first call answers the sensor service and every later call
            // answers the window service.
            int asked;

            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(asked++ == 0 ? Context.SENSOR_SERVICE : Context.WINDOW_SERVICE);
            }
        });
        // The tracker is put into PlatformBridge's private static field directly, because
        // startSensors throws before it would install one.
        Field holder = PlatformBridge.class.getDeclaredField("sensorTracker");
        holder.setAccessible(true);
        holder.set(null, tracker);
        PlatformBridge.enableBaseEva();
        // Changing the rate to 0.05 s must re-register and not drop the enabled magnetometer,
        // which hasListener checks.
        PlatformBridge.setUpdateInterval(0.05f);
        assertTrue(shadowOf(sensors).hasListener(tracker, magnet));
    }

    @Test
    public void initializeGoesOnWithoutTheAudioProperties() {
        // the audio service answers its hidden name (""); it has no properties under the hidden keys ("")
        ShadowContextImpl context = Shadow.extract(host.getBaseContext());
        context.setSystemService("", host.getSystemService(Context.AUDIO_SERVICE));
        // Cleared again so that only calls made during this initialize are looked at.
        EngineJournal.clear();
        // the vibrator is asked for under the same name and gets the audio service
        assertThrows(ClassCastException.class, () -> PlatformBridge.initialize(host));
        // The audio-derived call was journaled even though initialize throws later, so it runs
        // before the vibrator lookup.
        assertTrue(EngineJournal.entries().contains("PlatformBridge.mulNatiPattern(false, 0, 0)"));
    }

    @Test
    public void effectsPlayWithTheirVolumeAndMusicLoopsAPreparedTrack() {
        PlatformBridge.setArcImplicit(4f);
        // The test pins that a value of 4 reads back as 1.
        assertEquals(1f, PlatformBridge.getFeature(), 0);
        // A load under the absolute path answers a positive id; the bare name answers -1.
        assertTrue(PlatformBridge.schedule("/sdcard/hit.ogg", false, 1f, 0f, 1f) > 0);
        assertEquals(-1, PlatformBridge.schedule("missing.ogg", false, 1f, 0f, 1f));

        // ShadowMediaPlayer can only prepare sources with registered media info: 1000 ms long,
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/theme.ogg"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicPlayer music = new MusicPlayer(host);
        music.play("/sdcard/theme.ogg", true);
        assertTrue(music.isPlaying());
        music.pause();
        assertFalse(music.isPlaying());
        music.resume();
        assertTrue(music.isPlaying());
        // A source with no registered info leaves the player unloaded.
        music.play("missing.ogg", false);
        assertFalse(music.isLoaded());
        // Drains tasks posted by the players so they run before tearDown.
        ShadowLooper.idleMainLooper();
    }
}
