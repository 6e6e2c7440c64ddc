/*
 * Bound to one VideoView; the player calls it as more of the stream is buffered.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.media.MediaPlayer;

/** Keeps the view's buffered percentage for {@link VideoView#getBufferPercentage()}. */
class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoView videoView;

    VideoBufferingListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent runs from 0 to 100 and is stored unchanged.
        videoView.bufferPercentage = percent;
    }
}
