package dorbeNia.diskPartialBreakpoint.ui;

class SerInfiFirstTask implements Runnable {
    final serInfiDe target;

    SerInfiFirstTask(serInfiDe target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.runScheduled();
    }
}
