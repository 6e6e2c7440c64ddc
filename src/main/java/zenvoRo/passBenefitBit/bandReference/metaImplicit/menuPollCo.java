/*
 * Static helpers ask the active network which transports it has through hasTransport, with
 * wrappers for VPN, Wi-Fi and cellular. Other helpers build a new ConnectionChecker from the
 * application context and the key from instAssert.inMagicLevel, then forward a single call to it.
 * The static online flag and the shared handler hold the polling state. schedulePolling posts a
 * PollTask on the handler. That task calls refreshOnlineState and reposts itself, and prefMod
 * reads the flag the task keeps current. Until the first poll runs, prefMod returns false.
 */
package zenvoRo.passBenefitBit.bandReference.metaImplicit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.gp6fxe.crypto.DeviceUtils;
import zenvoRo.moDeviIn.common.crypto.LogUtils;
import zenvoRo.passBenefitBit.bandReference.instAssert;
import zenvoRo.passBenefitBit.bandReference.reReflection;

/**
 * Network detection: transport checks on the active network and a periodic
 * poll that keeps the Wi-Fi state up to date.
 */
public class menuPollCo {

    private static final String logTag      = "menuPollCo";
    private static final int pollIntervalMs = 1_000;
    /**
     * Written only by refreshOnlineState and read only by prefMod; starts false.
     */
    private static boolean online    = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, and
     * it throws if that thread has none. PollTask reposts itself on this same instance.
     */
    static Handler handler               = new Handler();

    /**
     * Returns false when there is no active network or the lookup fails; see hasTransport.
     */
    public static boolean hasVpnTransport() {
        boolean v = hasTransport(reReflection.getContext().getApplicationContext(),
                NetworkCapabilities.TRANSPORT_VPN);

        LogUtils.debug(logTag, StringDecoder.decodeSeedLast(new byte[] {}
        , new byte[] {}, (byte) -84) + v);
        return v;
    }
    /**
     * A new checker is built on every call, so no state carries between calls.
     */
    public static boolean arrayMeDefinition() {
        Context context = reReflection.getContext().getApplicationContext();
        ConnectionChecker checker= new ConnectionChecker(
                context, instAssert.inMagicLevel());
        return checker.isReady();
    }

    public static boolean isSupportedContext(Context context) {
        return ConnectionChecker.isSupportedContext(context);
    }

    /**
     * Each of these forwarding helpers builds its own checker, so a start here and a later stop
     * act on two different instances.
     */
    public static void pseuPlacement() {
        LogUtils.debug(logTag, StringDecoder.decodeSeedMiddle(new byte[] {}
        , (byte) -84, new byte[] {}));
        Context context = reReflection.getContext().getApplicationContext();
        ConnectionChecker checker= new ConnectionChecker(
                context, instAssert.inMagicLevel());
        checker.start();
    }

    public static void serverInlineProcess() {
        LogUtils.debug(logTag, StringDecoder.decodeSeedFirst((byte) -84
        , new byte[] {}, new byte[] {}));
        Context context = reReflection.getContext().getApplicationContext();
        ConnectionChecker checker= new ConnectionChecker(
                context, instAssert.inMagicLevel());
        checker.stop();
    }

    public static void delegateSiConstant() {
        LogUtils.debug(logTag, StringDecoder.decodeSeedMiddle(new byte[] {}
        , (byte) -84, new byte[] {}));
        Context context = reReflection.getContext().getApplicationContext();
        ConnectionChecker checker = new ConnectionChecker(context,
                instAssert.inMagicLevel());
        checker.enable();
    }

    /**
     * Passes the raw context from reReflection rather than its application context, unlike the
     * transport checks.
     */
    public static boolean commandInfrastructure() {
        return DeviceUtils.isNetworkAvailable(reReflection.getContext());
    }

    public static boolean modemProgressAsse() {
        return hasTransport(reReflection.getContext()
                .getApplicationContext(), NetworkCapabilities.TRANSPORT_WIFI);
    }

    static boolean equivalentPlacement() {
        boolean v = hasTransport(reReflection.getContext()
                .getApplicationContext(), NetworkCapabilities.TRANSPORT_CELLULAR);

        LogUtils.debug(logTag, StringDecoder.decodeSeedFirst((byte) -84
        , new byte[] {}, new byte[] {}) + v);
        return v;
    }

    /**
     * Copies the Wi-Fi check at the moment of the call; PollTask calls this once per second.
     */
    public static void refreshOnlineState() {
        if (modemProgressAsse()) {
            online = true;
        } else {
            online = false;
        }
    }
    /**
     * Cached value, so it can lag the real Wi-Fi state by up to one poll interval.
     */
    public static boolean prefMod() {
        return online;
    }
    public static void schedulePolling(Activity activity, Bundle selected) {
        // Clearing every pending callback first drops any earlier PollTask. Calling this twice
        // therefore leaves one repost chain running, not two.
        handler.removeCallbacksAndMessages(null);
        handler.post(new PollTask());
    }

    @SuppressLint("NewApi,MissingPermission")
    private static boolean hasTransport(Context context, int transport) {
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(StringDecoder.decodeSeedFirst((byte) -84
                    , new byte[] {}, new byte[] {}));
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            result = (caps != null && caps.hasTransport(transport));
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }
        return result;
    }

    private static boolean isNetworkType(Context context, int networkType) {
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(StringDecoder.decodeSeedFirst((byte) -84
                    , new byte[] {}, new byte[] {}));
            NetworkInfo ni = cm.getActiveNetworkInfo();
            result = (ni != null && ni.getType() == networkType);
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
        }
        return result;
    }
}
