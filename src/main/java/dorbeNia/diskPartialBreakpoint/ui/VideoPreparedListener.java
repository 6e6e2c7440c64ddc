/*
 * Handles MediaPlayer's prepared callback for a VideoView: marks it prepared, notifies any
 * external listener, records the video size, applies a pending seek, lays out, and starts playback
 * if that was requested.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    VideoPreparedListener(VideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        // 2: prepared
        videoView.currentState = 2;

        // The external listener sees state 2 already set but the old video size, because width and
        // height are read after it.
        if (videoView.externalPreparedListener != null)
            videoView.externalPreparedListener.onPrepared(videoView.mediaPlayer);

        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();

        int seekToPosition = videoView.seekWhenReady;

        // A zero seekWhenReady means no pending seek, so a seek to position 0 is never issued
        // here.
        if (seekToPosition != 0)
            videoView.seekTo(seekToPosition);

        // Layout runs only when both dimensions are known; a width or height of zero skips it.
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0)
            videoView.applyLayout();

        // 3: playing
        if (videoView.targetState == 3)
            videoView.start();
    }

    final VideoView videoView;
}
