/*
 * Runnable posted when audio focus is regained: calls ButtonArray.resetButtons(0), then makes the
 * HUD visible through PlatformBridge.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class AudioFocusGainTask implements Runnable
{
    final AudioFocusHandler audioFocusHandler;

    AudioFocusGainTask(AudioFocusHandler audioFocusHandler)
    {
        this.audioFocusHandler = audioFocusHandler;
    }

    @Override
    public void run()
    {
        ButtonArray.resetButtons(0);
        PlatformBridge.setHudVisible(true);
    }
}
