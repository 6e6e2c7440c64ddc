package dorbeNia.diskPartialBreakpoint.ui;

class SerInfiSecondTask implements Runnable {
    final HostActivity target;

    SerInfiSecondTask(HostActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.runDeferred();
    }
}
