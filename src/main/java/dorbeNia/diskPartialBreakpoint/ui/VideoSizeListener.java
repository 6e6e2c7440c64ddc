/*
 * Copies the player's reported video size into VideoView's fields and fixes the view's surface to
 * that size.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoView videoView;

    VideoSizeListener(VideoView view) {
        videoView = view;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is read back from the player instead of being taken from the callback's width
        // and height arguments.
        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        // A zero width or height means the size is still unknown, so the surface size is left as
        // it was, though the stored fields still become zero.
        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
        }
    }
}
