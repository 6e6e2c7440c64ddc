package zenvoRo.moDeviIn.gp6fxe.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/** Device checks used by the popup, the network poller and the file helpers. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int sdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** True when the active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
