package dorbeNia.diskPartialBreakpoint.ui;

import android.media.MediaPlayer;

/** A player error: the view goes to the error state and the error is handed to the view's own error listener. */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoView videoView;

    VideoErrorListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        videoView.currentState = -1;
        videoView.targetState = -1;
        if (videoView.externalErrorListener != null) {
            videoView.externalErrorListener.onError(mp, what, extra);
        }
        return true;
    }
}
