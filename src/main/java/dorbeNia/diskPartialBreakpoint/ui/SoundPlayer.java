/*
 * Wraps one SoundPool. Each path is loaded once and cached. play folds gain and pan into separate
 * left and right volumes and records the stream id, so later volume changes and stopAll can reach
 * that stream. Background, foreground and audio-focus changes pause or resume the whole pool.
 * reset replaces the pool itself.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * The sound-effects player behind PlatformBridge: short sounds from an absolute path or an asset, several at once.
 */
class SoundPlayer {
    private static final String TAG = "SoundPlayer";
    /**
     * Caps how many streams the pool plays at the same time.
     */
    private static final int MAX_STREAMS = 8;
    private final Activity activity;
    private SoundPool pool;
    /**
     * Maps each path to its sound id; a failed load is not stored, so the next call tries again.
     */
    private final Map<String, Integer> sounds = new HashMap<>();
    /**
     * Holds stream ids from play. An id leaves the list only through stop, stopAll or reset, so a
     * stream that ends on its own stays listed.
     */
    private final List<Integer> streams = new ArrayList<>();
    private float volume = 0.5f;

    SoundPlayer(Activity activity) {
        this.activity = activity;
        pool = newPool();
    }

    private static SoundPool newPool() {
        return new SoundPool.Builder().setMaxStreams(MAX_STREAMS).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).build()).build();
    }

    /** Loads a sound; its id, or -1 if it cannot be read. */
    int load(String path) {
        Integer id = sounds.get(path);
        if (id != null) return id;
        try {
            // A leading slash means a file path. Anything else is opened as an asset, and openFd
            // works only on uncompressed assets.
            if (path.startsWith("/")) {
                id = pool.load(path, 1);
            } else {
                AssetFileDescriptor fd = activity.getAssets().openFd(path);
                id = pool.load(fd, 1);
            }
        } catch (Exception e) {
            Logger.error(TAG, "cannot load sound " + path + ": " + e);
            return -1;
        }
        sounds.put(path, id);
        return id;
    }

    void preload(String path) {
        load(path);
    }

    /** Plays a sound; pan -1 (left) .. 1 (right), gain 0..1 on top of the effects volume; the stream id or -1. */
    int play(String path, boolean loop, float pitch, float pan, float gain) {
        // The pool loads in the background, so a play right after the first load may get stream 0
        // and return -1.
        int soundId = load(path);
        if (soundId == -1) return -1;
        float g = Math.max(0f, Math.min(1f, gain)) * volume;
        float p = Math.max(-1f, Math.min(1f, pan));
        // Example: gain 0.8 with volume 0.5 gives g 0.4. Pan 0.5 then gives left 0.2 and right
        // 0.4, and pan -1 mutes the right side.
        float left = g * (p > 0 ? 1 - p : 1);
        float right = g * (p < 0 ? 1 + p : 1);
        // Rates outside 0.5..2 are clamped; loop -1 repeats until the stream is stopped.
        float rate = Math.max(0.5f, Math.min(2f, pitch));
        int stream = pool.play(soundId, left, right, 1, loop ? -1 : 0, rate);
        if (stream != 0) streams.add(stream);
        return stream == 0 ? -1 : stream;
    }

    void setVolume(float v) {
        volume = Math.max(0f, Math.min(1f, v));
        for (int stream : streams) {
            // Each listed stream gets the plain volume on both sides, which drops its own gain and
            // pan.
            pool.setVolume(stream, volume, volume);
        }
    }

    float getVolume() {
        return volume;
    }

    /** Unloads a sound. */
    void unload(String path) {
        Integer id = sounds.remove(path);
        if (id != null) pool.unload(id);
    }

    void stop(int stream) {
        pool.stop(stream);
        // Integer.valueOf removes the id as a value; remove(int) would treat it as an index.
        streams.remove(Integer.valueOf(stream));
    }

    void pause(int stream) {
        pool.pause(stream);
    }

    void resume(int stream) {
        pool.resume(stream);
    }

    void pauseAll() {
        // autoPause and autoResume act on every stream; autoResume restarts only the streams that
        // autoPause paused.
        pool.autoPause();
    }

    void resumeAll() {
        pool.autoResume();
    }

    /** Stops every sound. */
    void stopAll() {
        for (int stream : streams) {
            pool.stop(stream);
        }
        streams.clear();
    }

    void onBackground() {
        pool.autoPause();
    }

    void onForeground() {
        pool.autoResume();
    }

    /** Frees every sound and starts over with an empty pool. */
    void reset() {
        pool.release();
        sounds.clear();
        streams.clear();
        // The old sound and stream ids belong to the released pool, so both collections are
        // cleared before a new pool takes its place.
        pool = newPool();
    }

    void setAudioFocus(boolean hasFocus) {
        if (hasFocus) {
            pool.autoResume();
        } else {
            pool.autoPause();
        }
    }
}
