/*
 * Posted when the window gets focus back; running it hides the system bars again through the host.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class HideSystemBarsTask implements Runnable {
    final HostActivity target;

    HideSystemBarsTask(HostActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.runDeferred();
    }
}
