/*
 * Tracks app launches and version upgrades in a small text file under the app's external files
 * directory. init stores the activity as context and calls loadInfo, which reads the file through
 * readFile, splits it on a decoded separator and fills a FeatureInfo by matching each piece
 * against decoded labels. loadInfo then raises the launch count when consumeFirstRunFlag reports a
 * set flag. It raises the upgrade count and saved version code when the installed version code is
 * newer, writing changes back through saveInfo and writeToFile. The result is cached in the static
 * info field for getInfo.
 */
package zenvoRo.passBenefitBit.bandReference.usage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import priveTro.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import zenvoRo.moDeviIn.resources.crypto.LogUtil;
import zenvoRo.moDeviIn.resources.storage.ObfuscatedPrefs;
import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.passBenefitBit.bandReference.instAssert;

public class FeatureGate {

    /**
     * Set by init. Before init, file access fails inside the try blocks and is only logged, so
     * reads come back empty and writes are dropped.
     */
    private static Context appContext;
    private final static String logTag = "";
    /**
     * Cached result of the loadInfo call made by init; getInfo returns null until init has run.
     */
    private static FeatureInfo info;

    /**
     * Writes the five fields as label-value pairs in a fixed order: first run, count, runs,
     * timestamp, limit. loadInfo must find each label again, so the labels here and in loadInfo
     * have to stay in step.
     */
    private static void saveInfo(FeatureInfo featureInfo) {
        writeToFile(StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}) + featureInfo.getFirstRun() + StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}) + featureInfo.getCount() + StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}) + featureInfo.getRuns() + StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}) + featureInfo.getTimestamp() + StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}) + featureInfo.getLimit());
    }

    /**
     * Replaces the whole file, since a FileOutputStream opened without append truncates it.
     * Nothing is written unless the external storage state equals the decoded expected state. Any
     * exception is logged and swallowed, so callers cannot tell that a write failed.
     */
    public static void writeToFile(String text) {
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}))) {
                File dir = appContext.getExternalFilesDir(null);
                // Creating the directory is attempted and logged, but the write below goes ahead
                // even when mkdirs returns false.
                if (!dir.exists()) {
                    if (dir.mkdirs()) {
                        LogUtil.log(logTag, StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) 160));
                    } else {
                        LogUtil.log(logTag, StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}));
                    }
                } else {
                    LogUtil.log(logTag, StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}));
                }
                try (FileOutputStream fos = new FileOutputStream(dir.getCanonicalPath() + File.separator + StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}))) {
                    // getBytes uses the platform default charset, which is also what the
                    // InputStreamReader in readFile uses when reading back.
                    fos.write(text.getBytes());
                }
            }
        } catch (Exception e) {
            LogUtil.log(logTag, e.getMessage());
        }
    }

    /**
     * Rebuilds the record from the file, then applies the launch and upgrade rules. It may call
     * saveInfo more than once in a single run, and it returns the updated record even if writing
     * failed.
     */
    public static FeatureInfo loadInfo() {
        FeatureInfo featureInfo = new FeatureInfo();
        String data = readFile();
        // readFile has already joined lines without separators, so pieces are split only on this
        // decoded separator. A piece matching no label is ignored, and a later piece with the same
        // label overwrites an earlier one.
        String[] split = data.split(StringDecoder.decode((byte) 160, new byte[]{'R'}, new byte[]{}));
        for (int i = 0; i < split.length; i++) {
            if (split[i].contains(StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}))) {
                featureInfo.setFirstRun(split[i].replace(StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}), ""));
            }
            if (split[i].contains(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}))) {
                featureInfo.setCount(split[i].replace(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}), ""));
            }
            if (split[i].contains(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}))) {
                featureInfo.setRuns(split[i].replace(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}), ""));
            }
            if (split[i].contains(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) 160))) {
                featureInfo.setTimestamp(split[i].replace(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) 160), ""));
            }
            if (split[i].contains(StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}))) {
                featureInfo.setLimit(split[i].replace(StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}), ""));
            }
        }
        // Read once and reused below, because consumeFirstRunFlag clears the stored flag and a
        // second call would return false.
        boolean firstRun = consumeFirstRunFlag();
        if (firstRun) {
            if (TextUtils.isEmpty(featureInfo.getFirstRun())) {
                featureInfo.setFirstRun(instAssert.getTimestamp());
            }
            featureInfo.setTimestamp(instAssert.getTimestamp());
            if (TextUtils.isEmpty(featureInfo.getCount())) {
                // A missing count is seeded with a decoded starting value and not saved here; it
                // reaches the file only with a later saveInfo call in this method, if one happens.
                featureInfo.setCount(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}));
            } else {
                // If the stored count is not a number, valueOf throws before the increment and
                // count stays 0; otherwise, for example, "4" becomes "5".
                int count = 0;
                try {
                    count = Integer.valueOf(featureInfo.getCount()).intValue();
                    count++;
                } catch (Exception e) {
                }
                featureInfo.setCount(count + "");
                saveInfo(featureInfo);
            }
        }
        // A non-numeric saved version makes valueOf throw, and the outer catch then skips the
        // whole upgrade step.
        if (!TextUtils.isEmpty(featureInfo.getLimit())) {
            try {
                int savedVersionCode = Integer.valueOf(featureInfo.getLimit()).intValue();
                // Only a newer installed version counts as an upgrade; an equal or lower one
                // leaves the record untouched. Example: saved "12", installed 13, not a first run,
                // runs "2" gives runs "3" and limit "13".
                if (instAssert.getVersionCode() > savedVersionCode) {
                    // On a first run the version jump is not counted in runs; only the saved
                    // version and timestamp move forward.
                    if (!firstRun) {
                        int runs = 0;
                        try {
                            runs = Integer.valueOf(featureInfo.getRuns()).intValue();
                            runs++;
                        } catch (Exception e2) {
                        }
                        featureInfo.setRuns(runs + "");
                    }
                    featureInfo.setLimit(instAssert.getVersionCode() + "");
                    featureInfo.setTimestamp(instAssert.getTimestamp());
                    saveInfo(featureInfo);
                }
            } catch (Exception e3) {
            }
        } else {
            // With no saved version there is nothing to compare against, so runs is set to a
            // decoded starting value and the current version code becomes the baseline.
            featureInfo.setRuns(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}));
            featureInfo.setLimit(instAssert.getVersionCode() + "");
            saveInfo(featureInfo);
        }
        return featureInfo;
    }

    public static FeatureInfo getInfo() {
        return info;
    }

    /**
     * Must run before getInfo returns anything; the activity itself is kept as the static context
     * for all later file access.
     */
    public static void init(Activity activity, Bundle savedInstanceState) {
        appContext = activity;
        info = loadInfo();
    }

    // Returns true only once: the stored flag is cleared after it is first read as set.
    public static boolean consumeFirstRunFlag() {
        boolean r = false;
        try {
            ObfuscatedPrefs config = ConfigStore.getConfig(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}));
            boolean firstRun = false;
            // With no config store the flag reads false. With a store, a missing key defaults to
            // true, so the first call on fresh preferences returns true and stores false.
            if (config != null) {
                firstRun = config.getBoolean(StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}), true);
            }
            if (firstRun) {
                r = true;
                config.putBoolean(StringDecoder.decode((byte) 160, new byte[]{}, new byte[]{}), false);
            }
        } catch (Exception e) {
            LogUtil.log(logTag, e.getMessage());
        }
        return r;
    }

    /**
     * Returns the file content with line breaks dropped. It returns an empty string when storage
     * is not in the expected state, the file is absent, or reading fails before any line is
     * appended.
     */
    public static String readFile() {
        StringBuffer contents = new StringBuffer();
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}))) {
                File myFile = new File(appContext.getExternalFilesDir(null), StringDecoder.decodeString(new byte[]{}, (byte) 160, new byte[]{}));
                if (myFile.exists()) {
                    FileInputStream fIn = new FileInputStream(myFile);
                    BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
                    while (true) {
                        String aDataRow = myReader.readLine();
                        if (aDataRow == null) {
                            break;
                        }
                        contents.append(aDataRow);
                    }
                    fIn.close();
                }
            }
        } catch (Exception e) {
            LogUtil.log(logTag, e.getMessage());
        }
        return contents.toString();
    }
}
