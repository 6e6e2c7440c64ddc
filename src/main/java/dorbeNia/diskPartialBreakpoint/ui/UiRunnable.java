package dorbeNia.diskPartialBreakpoint.ui;

import android.widget.Toast;

/** Shows a message from the engine as a short toast (UI thread). */
class UiRunnable implements Runnable {
    final String message;

    UiRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(PlatformBridge.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
