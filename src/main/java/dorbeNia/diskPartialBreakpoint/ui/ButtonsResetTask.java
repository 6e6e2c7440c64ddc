package dorbeNia.diskPartialBreakpoint.ui;

class ButtonsResetTask implements Runnable {
    final AudioFocusHandler owner;

    ButtonsResetTask(AudioFocusHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ButtonArray.resetButtons(1);
        PlatformBridge.setHudVisible(false);
    }
}
