/*
 * On completion, sets both the current and target state to 5, releases the media player, and then
 * reports action 3 with playerId to playbackListener if one is set.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoView videoView;

    PlaybackCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 5: playback completed
        videoView.currentState = 5;
        videoView.targetState = 5;
        // Released before the listener is notified, so the listener sees the player already
        // released.
        videoView.releaseMediaPlayer(true);
        if (videoView.playbackListener != null) videoView.playbackListener.onPlaybackAction(videoView.playerId,
                3);
    }
}
