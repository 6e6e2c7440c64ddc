/*
 * Drives iterativeCustomQueue's static video calls the way the engine would. It checks both the
 * VideoView the queue places in the host's content view and the events journaled back. Each test
 * builds the host and a queue, drains both loopers, clears the journal and registers a 1000 ms
 * intro.mp4 with ShadowMediaPlayer. Robolectric never creates surfaces, so surfaceUp fires
 * surfaceCreated by hand; playback is observed only after the surface and both loopers have run.
 * Events are compared as argument lists of queue journal entries, in the form (id, code).
 */
package dorbeNia.diskPartialBreakpoint.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import engine.EngineJournal;

/** M1: the engine drives video players through the manager; their events go back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private ActivityController<HostActivity> controller;
    private HostActivity host;
    /**
     * Its views map, keyed by video id, lets tests reach the VideoView behind an id.
     */
    private iterativeCustomQueue queue;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
        // made as AppInitializer makes it; at the start, AppInitializer stops earlier, in PlatformBridge.initialize
        // (a hidden service name)
        queue = new iterativeCustomQueue(host, host.getContentView());
        // Work posted during construction is finished before the clear, so its journal entries
        // never show up in events().
        idle();
        EngineJournal.clear();
        // Registered after the clear for each test; the prepare delay of 0 and the 1000 ms
        // duration let a test reach completion by advancing the clock 1000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host, Uri.parse("intro.mp4")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void idle() {
        // Both loopers are drained, since the queue's work and the engine callbacks are spread
        // over them.
        ShadowLooper.idleMainLooper();
        shadowOf(host.getGameLooper()).idle();
    }

    /** The device gives the view its surface. */
    private VideoView surfaceUp(int id) {
        VideoView view = queue.views.get(id);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        // The callbacks are iterated over a copy, so a callback that changes the holder's list
        // cannot break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return view;
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (String call : EngineJournal.entries()) {
            // Keeps only the argument part: "iterativeCustomQueue.x(3, 1)" becomes "(3, 1)".
            if (call.startsWith("iterativeCustomQueue.")) events.add(call.substring(call.indexOf('(')));
        }
        return events;
    }

    @Test
    public void engineCreatesStartsPausesAndStopsAVideo() {
        int id = iterativeCustomQueue.createVideo();
        iterativeCustomQueue.setVideoSource(id, 0, "intro.mp4");
        iterativeCustomQueue.setVideoRect(id, 10, 20, 320, 180);
        iterativeCustomQueue.startVideo(id);
        idle();
        // The surface arrives after startVideo, so playback must wait for it.
        VideoView view = surfaceUp(id);
        idle();
        assertTrue(view.isPlaying());
        assertSame(host.getContentView(), view.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The margins carry the rect's origin (10, 20).
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);

        iterativeCustomQueue.pauseVideo(id);
        idle();
        assertFalse(view.isPlaying());
        iterativeCustomQueue.resumeVideo(id);
        iterativeCustomQueue.stopVideo(id);
        idle();
        // The codes in order: 0 after start, 1 at pause, 0 on resume, 2 on stop.
        assertEquals("[(" + id + ", 0), (" + id + ", 1), (" + id + ", 0), (" + id + ", 2)]", events().toString());

        iterativeCustomQueue.removeVideo(id);
        idle();
        // removeVideo detaches the view, so indexOfChild answers -1.
        assertEquals(-1, host.getContentView().indexOfChild(view));
    }

    @Test
    public void completionReachesTheEngineAndKeepRatioFitsTheBox() {
        int id = iterativeCustomQueue.createVideo();
        iterativeCustomQueue.setVideoSource(id, 0, "intro.mp4");
        iterativeCustomQueue.setVideoKeepRatio(id, true);
        iterativeCustomQueue.setVideoRect(id, 0, 0, 400, 400);
        idle();
        VideoView view = surfaceUp(id);
        ShadowMediaPlayer player = shadowOf(view.mediaPlayer);
        // The shadow player reports a zero video size unless these fields are set, so a 160x90
        // source is given here.
        ReflectionHelpers.setField(player, "videoWidth", 160);
        ReflectionHelpers.setField(player, "videoHeight", 90);
        idle();
        // a 16:9 video in a 400x400 box: 400x225, centred
        assertEquals(400, view.measuredWidth);
        assertEquals(225, view.measuredHeight);
        // The scale is min(400/160, 400/90) = 2.5, giving 400x225; the top margin is (400 - 225) /
        // 2 = 87.5, truncated to 87.
        assertEquals(87, ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin);

        iterativeCustomQueue.startVideo(id);
        idle();
        // Advancing the main clock by the registered 1000 ms lets the shadow player reach
        // completion.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        idle();
        assertEquals("[(" + id + ", 0), (" + id + ", 3)]", events().toString());
        // After code 3, the view has released its player.
        assertNull(view.mediaPlayer);
    }

    @Test
    public void aSourceThatCannotPlayGoesToTheErrorListener() {
        int id = iterativeCustomQueue.createVideo();
        // Source kind 1 with a URL that has no registered media info.
        iterativeCustomQueue.setVideoSource(id, 1, "https://127.0.0.1/missing.mp4");
        idle();
        final int[] what = {0};
        VideoView view = queue.views.get(id);
        // The test's listener replaces any set by the queue and records the error code; returning
        // true marks the error as handled.
        view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int w, int extra) {
                what[0] = w;
                return true;
            }
        });
        surfaceUp(id);
        iterativeCustomQueue.startVideo(id);
        idle();
        assertEquals(MediaPlayer.MEDIA_ERROR_UNKNOWN, what[0]);
        // The view is left in state -1, and no event was journaled.
        assertEquals(-1, view.currentState);
        assertTrue(events().isEmpty());
    }
}
