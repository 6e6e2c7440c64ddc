package sdk.device.identity;

import android.content.Context;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import zenvoRo.passBenefitBit.bandReference.crypto.AssetCrypto;
import zenvoRo.passBenefitBit.bandReference.instAssert;

/** What the device-id code needs from the app: its context, a directory name, settings and the digest. */
public final class SdkEnvironment {

    private SdkEnvironment() {
    }

    /** The application context of the running host, or null before the host has started. */
    public static Context getAppContext() {
        return PlatformBridge.getContext();
    }

    /** The directory the id file is kept in: the app's package name. */
    public static String getDirectoryName() {
        return getAppContext().getPackageName();
    }

    /** A local setting (the app's manifest meta-data), "" when it is not there. */
    public static String readSetting(String key) {
        return instAssert.stlRegisterRobust(key, getAppContext());
    }

    public static String digestHex(String text) {
        return AssetCrypto.digestHex(text);
    }
}
