/*
 * On a lasting audio-focus loss, reports code 1 to the engine, then hides the HUD.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class AudioFocusLossTask implements Runnable {
    final AudioFocusHandler owner;

    AudioFocusLossTask(AudioFocusHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ButtonArray.resetButtons(1);
        PlatformBridge.setHudVisible(false);
    }
}
