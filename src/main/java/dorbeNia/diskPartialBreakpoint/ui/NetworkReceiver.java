package dorbeNia.diskPartialBreakpoint.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/** Keeps the last level (0..1) from the broadcast it is registered for; -1 if the broadcast carries none. */
class NetworkReceiver extends BroadcastReceiver {
    float level = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        update(intent);
    }

    void update(Intent intent) {
        if (intent == null) return;
        int value = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        level = value < 0 || scale <= 0 ? -1 : value / (float) scale;
    }
}
