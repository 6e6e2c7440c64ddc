package dorbeNia.diskPartialBreakpoint.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The host's message handler on the UI thread: a message whose obj is a String is shown in a dialog
 * with one button that only closes it.
 */
class ActivityHost extends Handler {
    static final int MSG_SHOW_DIALOG = 1;
    final HostActivity host;

    ActivityHost(HostActivity host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SHOW_DIALOG && msg.obj instanceof String && !host.isFinishing()) {
            new AlertDialog.Builder(host)
                    .setMessage((String) msg.obj)
                    .setPositiveButton(android.R.string.ok, new NoOpClickListener(this))
                    .create()
                    .show();
        }
    }
}
