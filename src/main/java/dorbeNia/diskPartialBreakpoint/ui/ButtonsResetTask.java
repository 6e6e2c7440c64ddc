package dorbeNia.diskPartialBreakpoint.ui;

class ButtonsResetTask implements Runnable {
    final ButtonsController owner;

    ButtonsResetTask(ButtonsController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        arrayRunt.liButtons(1);
        PlatformBridge.setHudVisible(false);
    }
}
