/*
 * Callback that receives a player id and an action code for playback changes.
 */
package dorbeNia.diskPartialBreakpoint.ui;

public interface PlaybackListener {
	void onPlaybackAction(int playerId, int action);
}
