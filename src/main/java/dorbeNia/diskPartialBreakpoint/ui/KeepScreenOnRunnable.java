/*
 * Runnable that sets the host activity's content view keep-screen-on flag to the value captured at
 * construction.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class KeepScreenOnRunnable implements Runnable {
    final HostActivity host;
    final boolean keepScreenOn;

    KeepScreenOnRunnable(HostActivity host, boolean keepScreenOn) {
        this.host = host;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void run() {
        host.contentView.setKeepScreenOn(keepScreenOn);
    }
}
