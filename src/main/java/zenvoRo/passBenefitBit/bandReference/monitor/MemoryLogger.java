/*
 * Samples this process's memory use and the device's total and available memory, formats each
 * sample as a tab-separated row and buffers it in pendingLines. A flush thread later drains that
 * buffer to a file in the app's external files directory. startLogging runs once, decides from a
 * system property whether sampling is enabled, and starts the flush thread plus, when enabled, the
 * sampler thread. The static flags running and loggingEnabled steer both loops, and stopLogging
 * ends them and closes the stream. Sampling and flushing coordinate on the class lock.
 */
package zenvoRo.passBenefitBit.bandReference.monitor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;

import priveTro.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import zenvoRo.moDeviIn.resources.crypto.DebugLogger;
import zenvoRo.passBenefitBit.bandReference.Utils;

public class MemoryLogger {
    final static String tag = "";
    /**
     * Opened lazily by the first writeLog call and reused for every later write.
     */
    public static FileOutputStream logStream;
    /**
     * Read by both background loops on each pass; once it is false they stop after their current
     * iteration.
     */
    static boolean running = true;
    /**
     * Set once in startLogging; when false the flush loop exits right away and no sampler is
     * started.
     */
    static boolean loggingEnabled = false;
    static boolean started = false;
    /**
     * Null until the first sample, which creates it with a header row; guarded by the class lock
     * because recordProcessMemory is static synchronized.
     */
    public static List<String> pendingLines;

    public static void writeLog(Context context, String message) {
        try {
            // Nothing is written unless the external storage state matches the expected decoded
            // value; the flush thread has already cleared those lines, so they are lost.
            if (!Environment.getExternalStorageState().equals(StringDecoder.decode((byte) 101, new byte[]{},
                    new byte[]{}))) {
                return;
            }

            // The file name is built from a timestamp when the file is first opened, so all later
            // rows go to that same file.
            if (logStream == null) {
                File file = context.getExternalFilesDir(null);
                if (!file.exists()) {
                    file.mkdirs();
                }
                logStream = new FileOutputStream(file.getCanonicalPath() + File.separator + Utils.getTimestamp() + StringDecoder.decodeMidKey(new byte[]{}, (byte) 101,
                new byte[]{}));
            }

            if (logStream != null) {
                DebugLogger.debug(tag, StringDecoder.decode((byte) 101,
                new byte[]{},
                new byte[]{}) + message);
                // Bytes use the platform default charset; any failure is logged and swallowed, so
                // callers never see an exception.
                logStream.write(message.getBytes());
            }
        } catch (Exception e) {
            DebugLogger.error(tag, e.getMessage());
        }
    }

    /**
     * Finds this process in the running-process list by pid and appends one row for it; if no
     * entry matches, nothing is added. Being synchronized on the class, it cannot interleave with
     * the flush thread's drain.
     */
    public static synchronized void recordProcessMemory(Context context, String source, String stackTrace) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode((byte) 101,
            new byte[]{},
            new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo runningApp : appProcessInfoList) {
                if (runningApp.pid == pid) {
                    String processName = runningApp.processName;
                    Debug.MemoryInfo memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid})[0];
                    // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes before
                    // formatting; for example 2048 becomes 2097152 bytes.
                    String totalPss = Utils.formatByteSize(memoryInfo.getTotalPss() * 1024);
                    int uid = runningApp.uid;
                    String count = stackTrace;
                    String[] strMemoryInfo = readMemoryInfo(context);
                    String totalMemory = "";
                    String availableMemory = "";
                    // If readMemoryInfo returns anything other than two entries, both device
                    // memory columns stay empty.
                    if (strMemoryInfo != null && strMemoryInfo.length == 2) {
                        totalMemory = strMemoryInfo[0];
                        availableMemory = strMemoryInfo[1];
                    }

                    //convert to numeric
                    if (totalPss.contains(StringDecoder.decode((byte) 101, new byte[]{},
                    new byte[]{}))) {
                        totalPss = totalPss.replaceAll(StringDecoder.decode((byte) 101, new byte[]{},
                        new byte[]{}), "");
                    }else if(totalPss.contains(StringDecoder.decode((byte) 101, new byte[]{},
                    new byte[]{}))){
                        int temp =  Integer.valueOf(totalPss.replaceAll(StringDecoder.decode((byte) 101, new byte[]{},
                        new byte[]{}), ""))*1024;
                        totalPss = "" + temp;
                    }
                    else if (totalPss.contains(StringDecoder.decodeTailKey(new byte[]{},
                    new byte[]{}, (byte) 101))) {
                        float temp = Float.valueOf(totalPss.replaceAll(StringDecoder.decodeTailKey(new byte[]{},
                        new byte[]{}, (byte) 101), ""))/1024f;
                        totalPss = "" + temp;
                    }

                    //add header
                    if(pendingLines == null) {
                        String header = StringDecoder.decode((byte) 101,
                        new byte[]{}, new byte[]{});

                        pendingLines = new ArrayList<>();
                        pendingLines.add(header);
                    }


                    // Eleven tab-separated columns ending in a newline: timestamp, model, device
                    // info, process name, pid, source, uid, total and available device memory,
                    // normalized PSS and the passed text.
                    String message = Utils.getTimestamp() + "\t" + Build.MODEL + "\t" + Utils.getDeviceInfo() + "\t" + processName + "\t" + pid + "\t" + source + "\t" + uid + "\t" + totalMemory + "\t" + availableMemory + "\t" + totalPss + "\t" + count + "\n";
                    if (pendingLines != null) {
                        pendingLines.add(message);
                    }
                }
            }
        } catch (Exception e) {
            DebugLogger.error(tag, e.getMessage());
        }
    }

    /**
     * Returns two formatted sizes: total device memory read from the first line of a file, and
     * available memory from ActivityManager. If reading the file fails, total falls back to 0
     * before formatting, while available is still filled.
     */
    public static String[] readMemoryInfo(Context context) {
        String[] memoryInfo = {"", ""};
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode((byte) 101,
        new byte[]{},
        new byte[]{}));
        activityManager.getMemoryInfo(mi);
        long usableMemory = mi.availMem;
        long totalMemory = 0;
        try {
            String meminfoPath = StringDecoder.decode((byte) 101, new byte[]{},
            new byte[]{});
            BufferedReader br = new BufferedReader(new FileReader(meminfoPath),8192);
            String meminfoLine = br.readLine();
            String[] items = meminfoLine.split(StringDecoder.decodeMidKey(new byte[]{}, (byte) 101,
            new byte[]{}));
            // The second token of that line is scaled by 1024; for example 4000000 becomes
            // 4096000000.
            totalMemory = 1024 * Long.parseLong(items[1]);
            br.close();
        } catch (Exception e) {
            DebugLogger.error(tag, e.getMessage());
        }
        memoryInfo[0] = Utils.formatByteSize(totalMemory);
        memoryInfo[1] = Utils.formatByteSize(usableMemory);
        return memoryInfo;
    }

    /**
     * Only the first call does anything; later calls return at once because started stays true.
     */
    public static void startLogging(Activity activity) {
        if (started)
            return;
        started = true;
        // Sampling is enabled only when a looked-up property equals a decoded constant.
        loggingEnabled = StringDecoder.decode((byte) 101, new byte[]{},
        new byte[]{}).equals(Utils.getProperty(StringDecoder.decode((byte) 101,
        new byte[]{},
        new byte[]{})));
        // The flush thread starts even when sampling is disabled, but then leaves its loop on the
        // first check.
        new LogFlushThread(activity).start();
        if(loggingEnabled) {
            new ProcessSampler(activity).start();
        }
    }

    /**
     * Lifecycle hook that routes to startLogging, so the first created activity starts logging.
     */
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        startLogging(activity);
    }

    static boolean isRunning() {
        return running;
    }

    /**
     * Returns this process's PSS, converted from kilobytes to bytes and formatted, or an empty
     * string if the process isn't listed or a lookup fails.
     */
    public static String getProcessMemory(Context context) {
        String memory = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode((byte) 101,
                    new byte[]{},
                    new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo runningApp : appProcessInfoList) {
                if (runningApp.pid == pid) {
                    Debug.MemoryInfo memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid})[0];
                    memory = Utils.formatByteSize(memoryInfo.getTotalPss() * 1024);
                }
            }

        } catch (Exception e) {
            DebugLogger.error(tag, e.getMessage());
        }

        return memory;
    }

    /**
     * Both loops see running as false on their next check and end; the stream is then closed.
     */
    public static void stopLogging() {
        MemoryLogger.running = false;
        closeLogStream();
    }

    /**
     * Close errors are logged and not rethrown.
     */
    public static void closeLogStream() {
        if (MemoryLogger.logStream != null) {
            try {
                MemoryLogger.logStream.close();
            } catch (Exception e) {
                DebugLogger.error(tag, e.getMessage());
            }
        }
    }
}
