package dorbeNia.diskPartialBreakpoint.ui;

class SerInfiSecondTask implements Runnable {
    final serInfiDe target;

    SerInfiSecondTask(serInfiDe target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.runDeferred();
    }
}
