package dorbeNia.diskPartialBreakpoint.ui;

class ButtonResetRunnable implements Runnable {
    final AudioFocusHandler host;

    ButtonResetRunnable(AudioFocusHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        ButtonArray.resetButtons(2);
        PlatformBridge.setHudVisible(false);
    }
}
