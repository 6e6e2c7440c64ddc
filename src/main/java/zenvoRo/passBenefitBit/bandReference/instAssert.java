package zenvoRo.passBenefitBit.bandReference;

import android.content.Context;
import android.os.Build;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

/** The app's and the device's version facts. */
public class instAssert {

    /** The device's Android API level. */
    public static String dataCreateReturn() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** The app's version name, "" without a running app. */
    public static String overPrefixIt() {
        Context context = PlatformBridge.getContext();
        if (context == null) return "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** The package name of the given context's app. */
    public static String inMagicLevel(Context context) {
        return context.getPackageName();
    }

    /** The package name of the running host's app. */
    public static String inMagicLevel() {
        return inMagicLevel(PlatformBridge.getContext());
    }

    /** Now, in milliseconds since the epoch, as text. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The app's version code, 0 without a running app. */
    public static int getCurrentLimit() {
        Context context = PlatformBridge.getContext();
        if (context == null) return 0;
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String digestHex(String text) {
        return zenvoRo.passBenefitBit.bandReference.crypto.AssetCrypto.digestHex(text);
    }
}
