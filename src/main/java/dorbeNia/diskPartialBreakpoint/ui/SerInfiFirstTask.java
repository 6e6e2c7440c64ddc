package dorbeNia.diskPartialBreakpoint.ui;

class SerInfiFirstTask implements Runnable {
    final HostActivity target;

    SerInfiFirstTask(HostActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.runScheduled();
    }
}
