/*
 * SurfaceView that plays one video through a MediaPlayer and offers MediaController controls.
 * setVideoPath or setVideoSource stores a source, and openVideo opens it once a surface holder
 * exists: it creates the player, attaches the listener objects built in the constructor and
 * prepares asynchronously. currentState tracks the player, while targetState records what callers
 * last asked for, and isInPlaybackState gates most player calls. The layout fields hold the
 * requested box and the fullscreen box; applyLayout turns them and the video size into a fixed
 * surface size and frame margins, and onMeasure reports the result. Start, pause and stop are
 * reported with the player id to an optional PlaybackListener.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import priveTro.StringDecoder;

import java.io.IOException;
import java.util.Map;

import zenvoRo.moDeviIn.resources.crypto.AppLogger;

public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {
    String logTag;
    /**
     * Player state as set in this class: -1 error, 0 idle, 1 preparing, 3 started, 4 paused.
     */
    int currentState;
    /**
     * Requested state: 3 after start or restart, 4 after pause, 0 or -1 after release or error;
     * start and pause set it even when the player cannot act yet.
     */
    int targetState;
    MediaPlayer.OnErrorListener externalErrorListener;
    MediaPlayer.OnPreparedListener externalPreparedListener;
    PlaybackListener playbackListener;
    /**
     * Position in ms to seek to later; seekTo stores it while not playable, and setVisibility
     * saves the current position here on hide.
     */
    int seekWhenReady;
    /**
     * Last buffering percentage, reset to 0 on each open; getBufferPercentage returns it only
     * while a player exists.
     */
    int bufferPercentage;
    /**
     * openVideo does nothing while this is null.
     */
    SurfaceHolder surfaceHolder;
    MediaPlayer mediaPlayer;
    /**
     * Video dimensions; 0 means unknown, which makes applyLayout and onMeasure fall back to the
     * requested box.
     */
    int videoWidth;
    int videoHeight;
    protected HostActivity context;
    /**
     * Requested non-fullscreen box saved by setLayout and reused by applyLayout() when fullscreen
     * is off.
     */
    protected int marginLeft;
    protected int marginTop;
    protected int layoutWidth;
    protected int layoutHeight;
    /**
     * Margins and size computed by the last applyLayout call; onMeasure reports measuredWidth and
     * measuredHeight once the video size is known.
     */
    protected int layoutLeft;
    protected int layoutTop;
    protected int measuredWidth;
    protected int measuredHeight;
    protected boolean fullScreen;
    /**
     * Fullscreen box; setFullScreen replaces it only when given nonzero width and height.
     */
    protected int fullScreenWidth;
    protected int fullScreenHeight;
    int playerId;
    /**
     * Set when hidden while playing, so the next non-INVISIBLE visibility calls start.
     */
    private boolean resumeOnVisible;
    private Uri uri;
    /**
     * Chooses between opening assetPath from app assets and opening uri.
     */
    private boolean isAssetSource;
    private String assetPath;
    /**
     * Cached duration in ms; -1 means not yet known.
     */
    private int duration;
    private boolean keepAspectRatio;
    /**
     * Decoded at class load; setVideoSource strips it from the start of a source string.
     */
    private static final String PATH_PREFIX;
    protected MediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener;
    SurfaceHolder.Callback surfaceCallback;
    private static final int STATE_RELEASED = 5;
    private static final int STATE_ERROR = -1;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_RESET = 0;
    private static final int STATE_STOPPED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_SEEKING = 2;
    private static final int STATE_PLAYING = 3;

    public VideoView(HostActivity ctx, int id) {
        super(ctx);
        this.logTag = VideoView.class.getSimpleName();
        this.marginLeft = 0;
        this.marginTop = 0;
        this.layoutWidth = 0;
        this.layoutHeight = 0;
        this.layoutLeft = 0;
        this.layoutTop = 0;
        this.measuredWidth = 0;
        this.measuredHeight = 0;
        this.fullScreen = false;
        this.fullScreenWidth = 0;
        this.fullScreenHeight = 0;
        this.playerId = 0;
        this.resumeOnVisible = false;
        this.isAssetSource = false;
        this.assetPath = null;
        this.keepAspectRatio = false;
        this.currentState = 0;
        this.targetState = 0;
        this.surfaceHolder = null;
        this.mediaPlayer = null;
        this.videoWidth = 0;
        this.videoHeight = 0;
        // The listener objects are created once per view and reused for every MediaPlayer that
        // openVideo creates; surfaceCallback must exist before initVideoView registers it.
        this.videoSizeListener = new VideoSizeListener(this);
        this.preparedListener = new VideoPreparedListener(this);
        this.completionListener = new PlaybackCompletionListener(this);
        this.errorListener = new VideoErrorListener(this);
        this.bufferingListener = new VideoBufferingListener(this);
        this.surfaceCallback = new VideoSurfaceCallback(this);
        this.context = null;
        this.playerId = id;
        this.context = ctx;
        this.initVideoView();
    }

    /**
     * Clears the pending seek and the video size, so layout falls back to the requested box until
     * a new size arrives, then opens at once (a no-op without a surface) and requests a relayout.
     */
    private void setVideoUri(final Uri uri, final Map<String, String> headers) {
        this.uri = uri;
        this.seekWhenReady = 0;
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.openVideo();
        this.requestLayout();
        this.invalidate();
    }

    /**
     * Resets and releases the current player and returns to idle; false keeps a pending start or
     * pause request, which openVideo uses when it reopens.
     */
    final void releaseMediaPlayer(final boolean clearTargetState) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            if (clearTargetState) {
                this.targetState = 0;
            }
        }
    }

    private void initVideoView() {
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.getHolder().addCallback(this.surfaceCallback);
        this.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.currentState = 0;
        this.targetState = 0;
    }

    final void openVideo() {
        // Needs a surface and a source (assetPath in asset mode, uri otherwise); if either is
        // missing it returns without touching the current player.
        if (this.surfaceHolder == null) {
            return;
        }
        if (this.isAssetSource) {
            if (this.assetPath == null) {
                return;
            }
        }
        else if (this.uri == null) {
            return;
        }
        // Sends a broadcast built from decoded strings before a new player is opened.
        final Intent intent = new Intent(StringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)(-108)));
        intent.putExtra(StringDecoder.decode(new byte[]{}, (byte)(-108), new byte[]{}), StringDecoder.decodeWithLeadingSeed((byte)(-108), new byte[]{}, new byte[]{}));
        this.context.sendBroadcast(intent);
        // Drops any earlier player but keeps targetState.
        this.releaseMediaPlayer(false);
        try {
            (this.mediaPlayer = new MediaPlayer()).setOnPreparedListener(this.preparedListener);
            this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
            this.mediaPlayer.setOnCompletionListener(this.completionListener);
            this.mediaPlayer.setOnErrorListener(this.errorListener);
            this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingListener);
            this.mediaPlayer.setDisplay(this.surfaceHolder);
            // Stream type 3 is AudioManager.STREAM_MUSIC.
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.setScreenOnWhilePlaying(true);
            // Duration stays unknown until getDuration reads it from a playable player.
            this.duration = -1;
            this.bufferPercentage = 0;
            if (this.isAssetSource) {
                final AssetFileDescriptor openFd = this.context.getAssets().openFd(this.assetPath);
                this.mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
                openFd.close();
            }
            else {
                this.mediaPlayer.setDataSource(this.context, this.uri);
            }
            this.mediaPlayer.prepareAsync();
            // State 1 keeps isInPlaybackState false until another state is set.
            this.currentState = 1;
        }
        catch (IOException ex) {
            AppLogger.error(this.logTag, StringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)(-108)) + this.uri, ex);
            // An open failure sets both states to -1 and goes through the same error listener as
            // player errors, with what 1 and extra 0.
            this.currentState = -1;
            this.targetState = -1;
            this.errorListener.onError(this.mediaPlayer, 1, 0);
        }
        catch (IllegalArgumentException ex2) {
            AppLogger.error(this.logTag, StringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)(-108)) + this.uri, ex2);
            this.currentState = -1;
            this.targetState = -1;
            this.errorListener.onError(this.mediaPlayer, 1, 0);
        }
    }

    public void setOnErrorListener(final MediaPlayer.OnErrorListener externalErrorListener) {
        this.externalErrorListener = externalErrorListener;
    }

    public void setPlaybackListener(final PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setFullScreen(final boolean fullScreen, int fullScreenWidth, int fullScreenHeight) {
        // Returns early when the mode is unchanged, so new sizes passed with the same mode are
        // dropped; 0 for either size keeps the previous fullscreen box.
        if (this.fullScreen == fullScreen) {
            return;
        }
        this.fullScreen = fullScreen;
        if (fullScreenWidth != 0 && fullScreenHeight != 0) {
            this.fullScreenWidth = fullScreenWidth;
            this.fullScreenHeight = fullScreenHeight;
        }
        this.applyLayout();
    }

    public void resume() {
        // Acts only from paused (4); unlike start it leaves targetState alone, but it reports
        // action 0 the same way.
        if (this.isInPlaybackState() && this.currentState == 4) {
            this.mediaPlayer.start();
            this.currentState = 3;
            if (this.playbackListener != null) {
                this.playbackListener.onPlaybackAction(this.playerId, 0);
            }
        }
    }

    public void applyLayout() {
        if (this.fullScreen) {
            // Fullscreen uses origin 0,0 and the fullscreen box; otherwise the saved margins and
            // box are used.
            this.applyLayout(0, 0, this.fullScreenWidth, this.fullScreenHeight);
        }
        else {
            this.applyLayout(this.marginLeft, this.marginTop, this.layoutWidth, this.layoutHeight);
        }
    }

    public void setVideoPath(final String path) {
        this.isAssetSource = false;
        this.setVideoUri(Uri.parse(path), null);
    }

    public void setLayout(final int marginLeft, final int marginTop, final int layoutWidth, final int layoutHeight) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        // Applies the new box at once even when fullscreen is on, until applyLayout() runs again.
        this.applyLayout(marginLeft, marginTop, layoutWidth, layoutHeight);
    }

    @Override
    public int getAudioSessionId() {
        return this.mediaPlayer.getAudioSessionId();
    }

    @Override
    public int getCurrentPosition() {
        if (this.isInPlaybackState()) {
            return this.mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        // Reads the player's duration once and caches it while positive; outside a playback state
        // the cache resets and -1 is returned.
        if (this.isInPlaybackState()) {
            if (this.duration > 0) {
                return this.duration;
            }
            this.duration = this.mediaPlayer.getDuration();
            return this.duration;
        }
        else {
            this.duration = -1;
            return this.duration;
        }
    }

    public void restart() {
        // Seeks to 0 and starts, setting both states to 3; unlike start, no listener is told.
        if (this.isInPlaybackState()) {
            this.mediaPlayer.seekTo(0);
            this.mediaPlayer.start();
            this.currentState = 3;
            this.targetState = 3;
        }
    }

    @Override
    public boolean isPlaying() {
        return this.isInPlaybackState() && this.mediaPlayer.isPlaying();
    }

    public void setPreparedListener(final MediaPlayer.OnPreparedListener externalPreparedListener) {
        this.externalPreparedListener = externalPreparedListener;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Ignores the parent's measure specs: reports the requested box until the video size is
        // known, then the size computed by applyLayout.
        if (this.videoWidth == 0 || this.videoHeight == 0) {
            this.setMeasuredDimension(this.layoutWidth, this.layoutHeight);
        }
        else {
            this.setMeasuredDimension(this.measuredWidth, this.measuredHeight);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // Each touch release toggles playback, pausing when playing and resuming when paused;
        // every touch event is consumed.
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            if (this.isPlaying()) {
                this.pause();
            }
            else if (this.currentState == 4) {
                this.resume();
            }
        }
        return true;
    }

    public void release() {
        this.releaseMediaPlayer(false);
    }

    public void setKeepAspectRatio(final boolean keepAspectRatio) {
        this.keepAspectRatio = keepAspectRatio;
        this.applyLayout();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getBufferPercentage() {
        if (this.mediaPlayer != null) {
            return this.bufferPercentage;
        }
        return 0;
    }

    @Override
    public void pause() {
        if (this.isInPlaybackState() && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.currentState = 4;
            if (this.playbackListener != null) {
                this.playbackListener.onPlaybackAction(this.playerId, 1);
            }
        }
        // Records the pause request even when nothing was playing.
        this.targetState = 4;
    }

    /**
     * AT_MOST caps the desired size at the spec size, EXACTLY uses the spec size, and other modes
     * keep the desired size; for example, size 800 with AT_MOST 600 gives 600.
     */
    public int resolveAdjustedSize(final int size, final int measureSpec) {
        final int mode = View.MeasureSpec.getMode(measureSpec);
        final int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (mode) {
            default: {
                return size;
            }
            case View.MeasureSpec.UNSPECIFIED: {
                return size;
            }
            case View.MeasureSpec.AT_MOST: {
                return Math.min(size, specSize);
            }
            case View.MeasureSpec.EXACTLY: {
                return specSize;
            }
        }
    }

    public void setVideoSource(final String source) {
        String substring = source;
        // After the prefix is stripped, a string that starts with the decoded string below is
        // played as a URI; anything else is opened from app assets, with the remainder as the
        // asset path.
        if (substring.startsWith(VideoView.PATH_PREFIX)) {
            substring = substring.substring(VideoView.PATH_PREFIX.length());
        }
        if (substring.startsWith(StringDecoder.decode(new byte[]{}, (byte)(-108), new byte[]{}))) {
            this.isAssetSource = false;
            this.setVideoUri(Uri.parse(substring), null);
        }
        else {
            this.assetPath = substring;
            this.isAssetSource = true;
            // The asset path is also parsed into uri, which error log messages print.
            this.setVideoUri(Uri.parse(substring), null);
        }
    }

    @Override
    public void seekTo(final int seekWhenReady) {
        // Seeks now when playable and clears any pending seek; otherwise keeps the position for
        // later.
        if (this.isInPlaybackState()) {
            this.mediaPlayer.seekTo(seekWhenReady);
            this.seekWhenReady = 0;
        }
        else {
            this.seekWhenReady = seekWhenReady;
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        // Only INVISIBLE counts as hiding; every other value, GONE included, takes the else
        // branch.
        if (visibility == View.INVISIBLE) {
            if (this.resumeOnVisible = this.isPlaying()) {
                this.seekWhenReady = this.getCurrentPosition();
            }
        }
        else if (this.resumeOnVisible) {
            this.start();
            this.resumeOnVisible = false;
        }
        super.setVisibility(visibility);
    }

    public boolean isInPlaybackState() {
        // False with no player or with state -1, 0 or 1; any other state value counts as playable.
        return this.mediaPlayer != null && this.currentState != -1 && this.currentState != 0 && this.currentState != 1;
    }

    @Override
    public void start() {
        if (this.isInPlaybackState()) {
            this.mediaPlayer.start();
            this.currentState = 3;
            if (this.playbackListener != null) {
                this.playbackListener.onPlaybackAction(this.playerId, 0);
            }
        }
        this.targetState = 3;
    }

    public void stopPlayback() {
        // Reports action 2 only when a playable player was stopped.
        if (this.isInPlaybackState()) {
            this.stopAndRelease();
            if (this.playbackListener != null) {
                this.playbackListener.onPlaybackAction(this.playerId, 2);
            }
        }
    }

    public void stopAndRelease() {
        // Unlike releaseMediaPlayer it calls stop instead of reset and always clears targetState.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            this.targetState = 0;
        }
    }

    public void applyLayout(final int left, final int top, final int width, final int height) {
        // Until the video size is known, the requested box is used as given.
        if (this.videoWidth == 0 || this.videoHeight == 0) {
            this.layoutLeft = left;
            this.layoutTop = top;
            this.measuredWidth = width;
            this.measuredHeight = height;
        }
        else if (width == 0 || height == 0) {
            // No target size given: use the video's own size
            this.layoutLeft = left;
            this.layoutTop = top;
            this.measuredWidth = this.videoWidth;
            this.measuredHeight = this.videoHeight;
        }
        else if (this.keepAspectRatio) {
            // Fit the video into the target box and center it
            if (this.videoWidth * height > width * this.videoHeight) {
                this.measuredWidth = width;
                this.measuredHeight = width * this.videoHeight / this.videoWidth;
            }
            else if (this.videoWidth * height < width * this.videoHeight) {
                this.measuredWidth = height * this.videoWidth / this.videoHeight;
                this.measuredHeight = height;
            }
            else {
                this.measuredWidth = width;
                this.measuredHeight = height;
            }
            // Centers the scaled video in the box; in the example left stays unchanged and top
            // grows by (1000-562)/2 = 219.
            this.layoutLeft = left + (width - this.measuredWidth) / 2;
            this.layoutTop = top + (height - this.measuredHeight) / 2;
        }
        else {
            // Without aspect keeping, the video is stretched to fill the box.
            this.layoutLeft = left;
            this.layoutTop = top;
            this.measuredWidth = width;
            this.measuredHeight = height;
        }
        // The surface buffer takes the computed size, and the position is set through FrameLayout
        // margins with top-left gravity, which take effect in a FrameLayout parent.
        this.getHolder().setFixedSize(this.measuredWidth, this.measuredHeight);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = this.layoutLeft;
        layoutParams.topMargin = this.layoutTop;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        this.setLayoutParams(layoutParams);
    }

    static {
        PATH_PREFIX = StringDecoder.decode(new byte[]{}, (byte)(-108), new byte[]{});
    }
}
