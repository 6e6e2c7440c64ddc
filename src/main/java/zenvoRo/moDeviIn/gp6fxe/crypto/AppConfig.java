package zenvoRo.moDeviIn.gp6fxe.crypto;

import android.content.Context;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

/** The app context and the log of the file helpers, which writes to android.util.Log alone, not to the file log. */
public final class AppConfig {

    private AppConfig() {
    }

    public static Context getAppContext() {
        return PlatformBridge.getContext();
    }

    public static void log(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }
}
