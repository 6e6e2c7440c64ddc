package dorbeNia.diskPartialBreakpoint.ui;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * The background music player behind PlatformBridge: one track at a time, from an absolute path or an asset.
 */
class MusicPlayer {
    private static final String TAG = "MusicPlayer";
    private final Activity activity;
    private MediaPlayer player;
    private String currentPath;
    private float volume = 0.5f;
    private boolean paused;
    private boolean pausedInBackground;
    private boolean focusLost;

    MusicPlayer(Activity activity) {
        this.activity = activity;
    }

    private MediaPlayer open(String path) {
        MediaPlayer mp = new MediaPlayer();
        try {
            if (path.startsWith("/")) {
                mp.setDataSource(path);
            } else {
                AssetFileDescriptor fd = activity.getAssets().openFd(path);
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            mp.prepare();
            return mp;
        } catch (Exception e) {
            Logger.error(TAG, "cannot open music " + path + ": " + e);
            mp.release();
            return null;
        }
    }

    private void applyVolume() {
        if (player != null) {
            float v = focusLost ? 0f : volume;
            player.setVolume(v, v);
        }
    }

    /** Loads a track so that playing it starts at once. */
    void load(String path) {
        if (path == null || path.equals(currentPath) && player != null) return;
        reset();
        player = open(path);
        currentPath = player == null ? null : path;
    }

    /** Plays a track from its start. */
    void play(String path, boolean loop) {
        load(path);
        if (player == null) return;
        player.setLooping(loop);
        applyVolume();
        player.seekTo(0);
        player.start();
        paused = false;
    }

    /** Stops the track; playing it again starts it over. */
    void stop() {
        if (player != null) {
            reset();
        }
    }

    /** Pauses the track. */
    void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    /** Resumes a paused track. */
    void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    /** Plays the track again from its start. */
    void rewind() {
        if (player != null) {
            player.seekTo(0);
            player.start();
            paused = false;
        }
    }

    /** Whether a track is loaded. */
    boolean isLoaded() {
        return player != null;
    }

    /** Whether the track is playing. */
    boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    void setVolume(float v) {
        volume = Math.max(0f, Math.min(1f, v));
        applyVolume();
    }

    float getVolume() {
        return volume;
    }

    /** The app goes to the background. */
    void onBackground() {
        if (player != null && player.isPlaying()) {
            player.pause();
            pausedInBackground = true;
        }
    }

    /** The app comes back to the foreground. */
    void onForeground() {
        if (player != null && pausedInBackground) {
            player.start();
            pausedInBackground = false;
        }
    }

    /** Releases the track. */
    void reset() {
        if (player != null) {
            player.release();
        }
        player = null;
        currentPath = null;
        paused = false;
        pausedInBackground = false;
    }

    /** Audio focus: without it the music is silent. */
    void setAudioFocus(boolean hasFocus) {
        focusLost = !hasFocus;
        applyVolume();
    }
}
