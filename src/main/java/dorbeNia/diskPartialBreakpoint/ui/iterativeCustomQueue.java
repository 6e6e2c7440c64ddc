/*
 * Each static call from any thread becomes a numbered message carrying an id, an int argument and
 * sometimes a Rect or string. The handler made in the constructor delivers the message to an
 * instance method, which looks the player up in views. Ids come from a counter, so createVideo
 * returns an id before its player exists. Messages through one handler are handled in order, so
 * later requests for that id find the player. Player events return through onPlaybackAction.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

/**
 * The engine's video players. The engine drives them through the statics below; each request goes as a
 * message to the thread that made the manager (the UI thread), where {@link CommandHandler} hands it to this
 * manager's {@link VideoWorker} methods. Player events go back to the engine on the game thread
 * (0 playing, 1 paused, 2 stopped, 3 completed).
 */
public class iterativeCustomQueue implements VideoWorker, PlaybackListener {
    /**
     * Native; receives a player id and one of the event numbers.
     */
    static native void symFun(int id, int event);

    /**
     * Set only in the constructor, so a manager must exist before any static is called; a later
     * manager replaces the earlier one here.
     */
    private static CommandHandler handler;
    /**
     * Counts up from 0; ids are not reused after removeVideo.
     */
    private static int nextId;

    final HostActivity host;
    final HostBridge layout;
    /**
     * Maps player id to view. A missing id turns every request except adding into a no-op.
     */
    final SparseArray<VideoView> views = new SparseArray<VideoView>();

    iterativeCustomQueue(HostActivity host, HostBridge layout) {
        this.host = host;
        this.layout = layout;
        handler = new CommandHandler(this);
    }

    private static void send(int what, int id, int arg, Object obj) {
        // obtainMessage fills what, arg1, arg2 and obj; sendToTarget queues the message on the
        // handler's thread.
        handler.obtainMessage(what, id, arg, obj).sendToTarget();
    }

    /** Makes a new player and returns its id. */
    public static int createVideo() {
        int id = nextId++;
        // Message 0 carries only the id; the view is made when the message is handled, after this
        // method has returned.
        send(0, id, 0, null);
        return id;
    }

    public static void removeVideo(int id) {
        send(1, id, 0, null);
    }

    /** kind 1: a URL; otherwise a source that {@link VideoView#setVideoSource} sorts into asset or URI. */
    public static void setVideoSource(int id, int kind, String source) {
        send(2, id, kind, source);
    }

    public static void setVideoRect(int id, int left, int top, int width, int height) {
        // The four values go into the Rect's left, top, right and bottom fields as given, so right
        // holds the width and bottom holds the height.
        send(3, id, 0, new Rect(left, top, width, height));
    }

    public static void startVideo(int id) {
        send(4, id, 0, null);
    }

    public static void pauseVideo(int id) {
        send(5, id, 0, null);
    }

    public static void resumeVideo(int id) {
        send(6, id, 0, null);
    }

    public static void stopVideo(int id) {
        send(7, id, 0, null);
    }

    public static void seekVideo(int id, int msec) {
        send(8, id, msec, null);
    }

    public static void setVideoKeepRatio(int id, boolean keep) {
        // Booleans travel as arg 1 or 0.
        send(9, id, keep ? 1 : 0, null);
    }

    public static void restartVideo(int id) {
        send(10, id, 0, null);
    }

    public static void setVideoVisible(int id, boolean visible) {
        send(11, id, visible ? 1 : 0, null);
    }

    public static void setVideoFullScreen(int id, boolean fullScreen, int width, int height) {
        // Only the Rect's right and bottom carry data here: the width and the height.
        send(12, id, fullScreen ? 1 : 0, new Rect(0, 0, width, height));
    }

    public static void removeAllVideos() {
        // Message 1000 with id 0 asks for every player to be removed.
        send(1000, 0, 0, null);
    }

    @Override
    public void addPlayer(int id) {
        VideoView view = new VideoView(host, id);
        view.setPlaybackListener(this);
        views.put(id, view);
        // The view joins the host layout at once, before any source or bounds arrive.
        layout.addView(view);
    }

    @Override
    public void removePlayer(int id) {
        VideoView view = views.get(id);
        if (view != null) {
            // The player is released before the view leaves the map and the layout.
            view.release();
            views.remove(id);
            layout.removeView(view);
        }
    }

    @Override
    public void setSource(int id, int kind, String source) {
        VideoView view = views.get(id);
        if (view == null) return;
        // Example: kind 1 with a URL goes to setVideoPath; kind 0, or any other kind, goes to
        // setVideoSource.
        if (kind == 1) {
            view.setVideoPath(source);
        } else {
            view.setVideoSource(source);
        }
    }

    @Override
    public void setBounds(int id, int left, int top, int width, int height) {
        VideoView view = views.get(id);
        if (view != null) view.setLayout(left, top, width, height);
    }

    @Override
    public void start(int id) {
        VideoView view = views.get(id);
        if (view != null) view.start();
    }

    @Override
    public void pause(int id) {
        VideoView view = views.get(id);
        if (view != null) view.pause();
    }

    @Override
    public void resume(int id) {
        VideoView view = views.get(id);
        if (view != null) view.resume();
    }

    @Override
    public void stop(int id) {
        VideoView view = views.get(id);
        if (view != null) view.stopPlayback();
    }

    @Override
    public void seekTo(int id, int msec) {
        VideoView view = views.get(id);
        if (view != null) view.seekTo(msec);
    }

    @Override
    public void setKeepRatio(int id, boolean keep) {
        VideoView view = views.get(id);
        if (view != null) view.setKeepAspectRatio(keep);
    }

    @Override
    public void restart(int id) {
        VideoView view = views.get(id);
        if (view != null) view.restart();
    }

    @Override
    public void setVisible(int id, boolean visible) {
        VideoView view = views.get(id);
        // INVISIBLE hides the player but keeps its space in the layout.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setFullScreen(int id, boolean fullScreen, int width, int height) {
        VideoView view = views.get(id);
        if (view != null) view.setFullScreen(fullScreen, width, height);
    }

    @Override
    public void removeAll() {
        while (views.size() > 0) {
            // Each pass, removePlayer drops the key at index 0, so the map shrinks by one and the
            // loop ends when it is empty. Reading keyAt(0) each time avoids walking a map while it
            // changes.
            removePlayer(views.keyAt(0));
        }
    }

    /** A player event goes to the engine on the game thread. */
    @Override
    public void onPlaybackAction(int playerId, int action) {
        // Only posts a QueueRunnable through the host; the engine call happens when that runnable
        // runs.
        host.postRunnable(new QueueRunnable(this, playerId, action));
    }
}
