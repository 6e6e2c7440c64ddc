package androidx.core.content;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for androidx core's ContextCompat (served only as an AAR): the permission check that
 * callers use, answered by the platform for this process.
 */
public final class ContextCompat {

    private ContextCompat() {
    }

    /** {@code PackageManager.PERMISSION_GRANTED} or {@code PERMISSION_DENIED} for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
