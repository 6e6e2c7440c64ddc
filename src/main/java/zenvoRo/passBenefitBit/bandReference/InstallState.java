package zenvoRo.passBenefitBit.bandReference;

import android.content.Context;

import java.util.Calendar;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;
import priveTro.StringDecoder;

/** The install's facts and settings that attribution needs. */
public class InstallState extends instAssert {

    /** When the app was first installed (ms), 0 without a running app. */
    public static long getFirstInstallTime() {
        Context context = PlatformBridge.getContext();
        if (context == null) return 0L;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The local setting that turns on the later retention events. */
    public static boolean isExtendedTrackingEnabled() {
        return Boolean.parseBoolean(stlRegisterRobust(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -74, new byte[]{})));
    }

    /** Whether the two times fall on the same calendar day here. */
    public static boolean isSameDay(long time, Long other) {
        if (other == null) return false;
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(other);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
