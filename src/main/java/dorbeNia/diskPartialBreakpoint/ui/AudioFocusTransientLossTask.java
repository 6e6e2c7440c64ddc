/*
 * On a short audio-focus loss, reports code 2 to the engine, then hides the HUD.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class AudioFocusTransientLossTask implements Runnable {
    final AudioFocusHandler host;

    AudioFocusTransientLossTask(AudioFocusHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        ButtonArray.resetButtons(2);
        PlatformBridge.setHudVisible(false);
    }
}
