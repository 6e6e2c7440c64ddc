/*
 * When run, calls the host activity's runScheduled method; the task keeps nothing but that target.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class RefreshLayoutTask implements Runnable {
    final HostActivity target;

    RefreshLayoutTask(HostActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.runScheduled();
    }
}
