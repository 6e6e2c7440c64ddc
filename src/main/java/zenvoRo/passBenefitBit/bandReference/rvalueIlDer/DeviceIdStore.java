package zenvoRo.passBenefitBit.bandReference.rvalueIlDer;

import android.content.Context;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import sdk.device.identity.resolver.DeviceIdHelper;

/** The device id that analytics knows the user by. */
public class DeviceIdStore {

    /** The device id, "" without a running app. */
    public static String getDeviceId() {
        Context context = PlatformBridge.getContext();
        return context == null ? "" : DeviceIdHelper.resolveDeviceId(context);
    }
}
