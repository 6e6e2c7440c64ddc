package zenvoRo.passBenefitBit.bandReference;

import android.content.Context;
import android.os.Build;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

/** The app's and the device's version facts. */
public class instAssert {

    /** The device's Android API level. */
    public static String getApiLevel() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** The app's version name, "" without a running app. */
    public static String getVersionName() {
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
    public static int getVersionCode() {
        Context context = PlatformBridge.getContext();
        if (context == null) return 0;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Answers the app-info dialog's command (DialogHelper.showAppInfo). */
    public static ActionCallback dialogController;

    /** The app's string resource of that name in the activity's locale; the name itself when there is none. */
    public static String resolveWithLocale(String name, android.app.Activity activity) {
        int id = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
        return id == 0 ? name : activity.getString(id);
    }

    public static String digestHex(String text) {
        return zenvoRo.passBenefitBit.bandReference.crypto.AssetCrypto.digestHex(text);
    }

    /** A local setting: the app's manifest meta-data value under the key, "" when it is not there. */
    public static String stlRegisterRobust(String key, Context context) {
        if (context == null) return "";
        try {
            android.os.Bundle settings = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            Object value = settings == null ? null : settings.get(key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A local setting of the running host's app. */
    public static String stlRegisterRobust(String key) {
        return stlRegisterRobust(key, PlatformBridge.getContext());
    }

    /** The app's sub-version number from the local settings, 0 when it is not set. */
    public static int getSubversion() {
        try {
            return Integer.parseInt(stlRegisterRobust(priveTro.StringDecoder.decodeKeyFirst((byte) -74, new byte[]{}, new byte[]{})).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
