package dorbeNia.diskPartialBreakpoint.ui;

class ButtonResetRunnable implements Runnable {
    final ButtonHost host;

    ButtonResetRunnable(ButtonHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        ButtonGroup.setButtonMode(2);
        PlatformBridge.setHudVisible(false);
    }
}
