package sdk.device.identity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import zenvoRo.passBenefitBit.bandReference.crypto.AssetCrypto;

/** What the device-id code needs from the app: its context, a directory name, settings and the digest. */
public final class SdkEnvironment {

    private SdkEnvironment() {
    }

    /** The application context of the running host, or null before the host has started. */
    public static Context getAppContext() {
        Context context = PlatformBridge.getContext();
        return context == null ? null : context.getApplicationContext();
    }

    /** The directory the id file is kept in: the app's package name. */
    public static String getDirectoryName() {
        return getAppContext().getPackageName();
    }

    /** A setting from the app's manifest meta-data, "" when it is not there. */
    public static String readSetting(String key) {
        try {
            Context context = getAppContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String digestHex(String text) {
        return AssetCrypto.digestHex(text);
    }
}
