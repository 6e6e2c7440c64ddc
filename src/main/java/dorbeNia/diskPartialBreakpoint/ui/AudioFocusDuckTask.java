package dorbeNia.diskPartialBreakpoint.ui;

/** On a duck request the engine is told (focus code 3); the sound keeps playing. */
class AudioFocusDuckTask implements Runnable {
    final AudioFocusHandler audioFocusHandler;

    AudioFocusDuckTask(AudioFocusHandler audioFocusHandler) {
        this.audioFocusHandler = audioFocusHandler;
    }

    @Override
    public void run() {
        ButtonArray.resetButtons(3);
    }
}
