/*
 * Resolves a persistent device identifier and keeps copies in two places: a file under external
 * storage and a preferences store obtained from ConfigStore. resolveDeviceId tries the file first,
 * then the preferences entry, then a value from other providers, and finally a random UUID.
 * Whatever it settles on is written back to the stores that lacked it. The file holds the ID, a
 * separator and a digest of the ID, and readIdFromFile only returns IDs whose digest matches.
 * getCachedDeviceId memoizes the result in a static field, and the MAC, Wi-Fi and build-property
 * helpers derive hardware-based identifiers.
 */
package sdk.device.identity.resolver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import priveTro.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.moDeviIn.resources.storage.ObfuscatedPrefs;
import sdk.base.resources.crypto.LogUtil;
import zenvoRo.moDeviIn.gp6fxe.crypto.CryptoHelper;
import sdk.device.identity.SdkEnvironment;
import zenvoRo.passBenefitBit.bandReference.CachedValueStore;
import sdk.device.identity.SdkConfig;
import zenvoRo.passBenefitBit.bandReference.DefaultValueProvider;

/**
 * All members are static, so the two caches below are shared by every caller for the life of the
 * process.
 */
public class DeviceIdHelper {
    
    private static final String TAG = StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{});

    // 用于内容校验哈希的固定前缀
    private static final String hashPrefix = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{});
    /**
     * Set by the first getCachedDeviceId that has an app context; an empty string counts as unset,
     * so resolution runs again.
     */
    private static String cachedDeviceId = null;
    /**
     * Derived only from the package name, so computing it once per process gives the same value as
     * recomputing it.
     */
    private static String cachedFileSuffix = null;

    /**
     * The path is appended directly to the canonical external storage root, so it must begin with
     * a separator, as the path built in resolveDeviceId does. The method returns "" when storage
     * is not in the expected state, permission is missing, the file is absent or the digest check
     * fails.
     */
    public static String readIdFromFile(String path, Context context) {
        StringBuffer buffer = new StringBuffer();
        try {
            LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66));
            // This first check only picks a log message; the storage condition below checks
            // permission again before any file access.
            boolean permissionResult = hasStoragePermission(context);
            if (permissionResult) {
                LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66));}
            else {LogUtil.debug(TAG, StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}));}

            if (Environment.getExternalStorageState().equals(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66))
                    && hasStoragePermission(context)){
                File root = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + path);
                if (root.exists()) {
                    FileInputStream inputstream = new FileInputStream(root);
                    BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
                    String line = null;
                    while ((line = bufferedreader.readLine()) != null) {
                        // Lines are joined without line breaks, so a file written by writeIdToFile
                        // reads back as one string.
                        buffer = buffer.append(line);
                    }
                    inputstream.close();
                }else {
                    LogUtil.debug(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}));
                }
            }
        } catch (Exception e) {LogUtil.error(TAG, e.getMessage());}
        String result = buffer.toString();
        // Empty content skips verification and is returned as "".
        if (!TextUtils.isEmpty(result)) {result = verifyAndStrip(result);}
        LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66) + result);
        return result;
    }

    /**
     * Writes to idDirectory plus the package-derived suffix, the same path resolveDeviceId reads.
     * SdkConfig.idDirectory must already hold the value resolveDeviceId sets, or the file lands
     * elsewhere. Failures are only logged, so callers cannot tell whether the write happened.
     */
    public static void writeIdToFile(String deviceId, Context context) {
        String hash = SdkEnvironment.digestHex(hashPrefix + deviceId);
        // 文件内容：ID、分隔符和校验值
        hash = deviceId + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66) + hash;
        try {
            if (Environment.getExternalStorageState().
                    equals(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66))
                    && hasStoragePermission(context)) {
                File root =
                        new File(Environment.getExternalStorageDirectory().getCanonicalPath() + SdkConfig.idDirectory);
                // If mkdirs fails, the FileOutputStream constructor below throws and the catch
                // logs it.
                if (!root.exists()) {root.mkdirs();}
                // Opened without the append flag, so an existing file is replaced, not extended.
                FileOutputStream outputstream =
                        new FileOutputStream(root.getCanonicalPath() + getFileNameSuffix(context));
                outputstream.write(hash.getBytes());
                outputstream.close();
            }
        } catch (Exception e) {LogUtil.error(TAG, e.getMessage());}
    }

    public static String getSerialNumber(Context context) {
        return DefaultValueProvider.getDefault(context);
    }

    /**
     * A null context gives false and a log line instead of an exception.
     */
    public static boolean hasStoragePermission(Context context) {
        boolean granted = false;
        if (context!=null) {
            int result =
                    ContextCompat.checkSelfPermission(
                            context, StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}));
            if (result == PackageManager.PERMISSION_GRANTED) {granted = true;}
        }
        else {
            LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66));
        }
        return granted;
    }

    /**
     * Uses the same decode calls for store name and key as storeIdToCache, so a value stored there
     * is what this returns.
     */
    public static String getIdFromPrefs(Context context) {
        String prefsName = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66);
        String key = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66);
        return readFromPrefs(context, prefsName, key);
    }

    /**
     * The context is unused; a missing store yields null, which resolveDeviceId treats the same as
     * an empty ID.
     */
    private static String readFromPrefs(Context context, String prefsName, String key) {
        String value = null;
        ObfuscatedPrefs prefs = ConfigStore.getConfig(prefsName);
        if (prefs == null) {return value;}
        value = prefs.getString(key, null);
        return value;
    }

    public static String getPhoneId(Context context) {return CachedValueStore.fetchCachedValue(context);}

    /**
     * Removes every match of a decoded regex from a fresh random UUID; resolveDeviceId uses this
     * as its last resort.
     */
    private static String generateUuidNoDash(Context context) {
        return generateUuid(context).replaceAll(StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}), "");
    }

    public static String getDefaultId(Context context) {return DefaultValueProvider.fetchValue(context);}

    /**
     * Builds the file name as a decoded prefix plus the first 16 characters of the uppercased MD5
     * hex of prefix, package name and suffix. For example, an uppercased digest starting
     * "0123456789ABCDEF" gives the decoded prefix followed by "0123456789ABCDEF". substring(0, 16)
     * needs a digest of at least 16 characters.
     */
    private static String getFileNameSuffix(Context context) {
        String result = cachedFileSuffix;
        if (result==null || result.isEmpty()) {
            //提供软件包名
            String pkgName = context.getPackageName();
            String prefix = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66);
            String suffix = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{});
            //获取哈希值
            String key = prefix + pkgName + suffix;
            //转换为大写
            String hash = CryptoHelper.md5Hex(key).toUpperCase();
            //截取前16位
            cachedFileSuffix = StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}) + hash.substring(0, 16);
            result = cachedFileSuffix;
        }
        return result;
    }

    /**
     * A missing store silently drops the value.
     */
    private static void writeToPrefs(
            Context context, String prefsName, String key, String value) {
        ObfuscatedPrefs prefs = ConfigStore.getConfig(prefsName);
        if (prefs == null) {return;}
        prefs.putString(key, value);
    }

    /**
     * The context is unused. The result is "" when no interface MAC is found, when it equals a
     * decoded constant, or when enumerating interfaces throws.
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        String macAddressInterface = "";
        try {
            macAddressInterface = getInterfaceMac();
            if (TextUtils.isEmpty(macAddressInterface)) {return macAddress;}
            else if (macAddressInterface.equals(StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}))) {return macAddress;}
            else {macAddress = macAddressInterface;}
        } catch (Exception e) {LogUtil.error(TAG, e.getMessage());}
        return macAddress;
    }

    /**
     * A null context is only logged; a UUID is still returned because UUID.randomUUID needs no
     * context.
     */
    public static String generateUuid(Context context) {
        if (context==null) {
            LogUtil.error(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}));
        }
        return UUID.randomUUID().toString();
    }

    public static void storeIdToCache(Context context, String deviceId) {
        String prefsName = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66);
        String key = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66);
        writeToPrefs(context, prefsName, key, deviceId);
    }

    /**
     * Without an app context this returns "" and caches nothing, so a later call can still resolve
     * the ID.
     */
    public static String getCachedDeviceId() {
        String result = cachedDeviceId;
        if (result==null || result.isEmpty()) {
            Context context = SdkEnvironment.getAppContext();
            if (context==null) {
                LogUtil.error(TAG, StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}));
                return "";
            }
            cachedDeviceId = resolveDeviceId(context);
            result = cachedDeviceId;
        }
        return result;
    }

    /**
     * Looks up a system service by a decoded name and casts it; a null service, another service
     * type or any other failure is caught and leaves "".
     */
    public static String getWifiMacAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager wifiManager =
                    (WifiManager) context.getSystemService(
                            StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}));
            WifiInfo wifiInfo=wifiManager.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();
        } catch (Exception e){LogUtil.error(TAG, e.getMessage());}
        return macAddress;
    }

    /**
     * Builds a name-based UUID from two string hash codes: the interface MAC, or the concatenated
     * Build properties when the MAC is empty, and a Build field value. Each int hash is
     * sign-extended into one long half. For example, a hashCode of -5 gives most significant bits
     * 0xFFFFFFFFFFFFFFFB. The same inputs give the same UUID on each call.
     */
    public static String getFallbackId(Context context) {
        String strMac = getMacAddress(context);
        if (TextUtils.isEmpty(strMac)) {
            String macBoard = Build.BOARD;
            String macBrand = Build.BRAND;
            String macCpu = Build.CPU_ABI;
            String macDevice = Build.DEVICE;
            String macDisplay = Build.DISPLAY;
            String macHost = Build.HOST;
            String macId = Build.ID;
            String macManufacturer = Build.MANUFACTURER;
            String macModel = Build.MODEL;
            String macProduct = Build.PRODUCT;
            String macTags = Build.TAGS;
            String macType = Build.TYPE;
            String macUser = Build.USER;
            strMac =
                    macBoard
                            + macBrand
                            + macCpu
                            + macDevice
                            + macDisplay
                            + macHost
                            + macId
                            + macManufacturer
                            + macModel
                            + macProduct
                            + macTags
                            + macType
                            + macUser;
        }
        try {
            byte[] bytes = {};
            // The Build field name is decoded at run time and read reflectively as a static field.
            // Any reflection failure goes to the catch, which hashes a decoded constant in its
            // place.
            String macS = Build.class.getField(StringDecoder.decodeKeyFirst((byte) 66, bytes, new byte[]{})).get(null).toString();
            UUID deviceUuid = new UUID(strMac.hashCode(), macS.hashCode());
            return deviceUuid.toString();
        } catch (Exception e) {
            String macSerial = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{});
            UUID deviceUuid = new UUID(strMac.hashCode(), macSerial.hashCode());
            return deviceUuid.toString();
        }
    }

    /**
     * Formats each non-empty hardware address byte by byte and keeps it only when the interface
     * name equals a decoded name. If several interfaces match, the last one enumerated wins; with
     * no match the result is "".
     */
    public static String getInterfaceMac() throws SocketException {
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        String macAddress = "";
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaces.nextElement();
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress != null && hardwareAddress.length != 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (byte hb : hardwareAddress) {
                    stringBuilder.append(
                            String.format(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}), Byte.valueOf(hb)));
                }
                // Drops the final character of the joined per-byte text.
                if (stringBuilder.length() > 0) {stringBuilder.deleteCharAt(stringBuilder.length() - 1);}
                String mac = stringBuilder.toString();
                String interfaceName = networkInterface.getName();
                boolean isWlan0 = interfaceName.equals(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{}));
                if (isWlan0) {macAddress = mac;}
            }
        }
        return macAddress;
    }

    public static String getCachedId(Context context) {return CachedValueStore.getValue(context);}

    /**
     * For content "abc" + separator + d, the split gives ["abc", d], and "abc" is returned only if
     * d equals digestHex(hashPrefix + "abc"); otherwise the result is "".
     */
    private static String verifyAndStrip(String input) {
        boolean contains = input.contains(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66));
        if (!contains) {return "";}
        // split takes a regex and drops trailing empty strings. An ID containing the pattern, or
        // content with an empty digest, does not give exactly two parts and is rejected.
        String[] parts = input.split(StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}));
        if (parts.length != 2) {return "";}
        String id = parts[0];
        String provided = parts[1];
        String expected = SdkEnvironment.digestHex(hashPrefix + id);
        if (expected.equals(provided)) {return id;}
        return "";
    }

    /**
     * Order of lookup: file, then preferences, then a provider-derived value, then a random ID. A
     * hit in one store is copied to the other, so the stores converge on one ID.
     */
    public static String resolveDeviceId(Context context) {
        LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66));
        String serialId = "";
        String deviceId="";
        try {
            // Sets the shared directory that writeIdToFile also reads, so it has to run before any
            // write in this method.
            SdkConfig.idDirectory = File.separator + SdkEnvironment.getDirectoryName();
            String fileSuffix = getFileNameSuffix(context);
            String filePath = SdkConfig.idDirectory + fileSuffix;
            deviceId = readIdFromFile(filePath, context);
        } catch (Exception e){
            LogUtil.error(TAG, e.getMessage());
            return serialId;
        }
        try {
            LogUtil.debug(TAG, StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{}) + deviceId);
            if (!TextUtils.isEmpty(deviceId)) {
                // A verified file ID is copied into preferences so both stores agree.
                storeIdToCache(context, deviceId);
                return deviceId;
            }
            deviceId = getIdFromPrefs(context);
            LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66) + deviceId);
            if (!TextUtils.isEmpty(deviceId)) {
                // A preferences hit recreates the file, for example after external storage was
                // cleared.
                writeIdToFile(deviceId, context);
                return deviceId;
            }

            String registerVersion = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 66, new byte[]{});
            String registerSetting = SdkEnvironment.readSetting(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66));
            // Chooses the provider by comparing a decoded constant with a stored setting: on a
            // match, the cached value with a decoded prefix removed; otherwise a digest of the
            // default value.
            if (registerVersion.equals(registerSetting)) {
                String cachedId = getCachedId(context);
                String prefix = StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{});
                String cleaned = cachedId.replace(prefix, "");
                serialId = cleaned;
            } else {
                String SERIAL = StringDecoder.decodeKeyFirst((byte) 66, new byte[]{}, new byte[]{});
                String defaultId = getDefaultId(context);
                // The default value is digested only when it differs from a decoded constant;
                // otherwise serialId stays "" and the random UUID path below is taken.
                if (!SERIAL.equals(defaultId)){serialId = SdkEnvironment.digestHex(getDefaultId(context));}
            }
        } catch (Exception e){
            // Here deviceId holds the preferences lookup, which is returned as is.
            LogUtil.error(TAG, e.getMessage());
            return deviceId;
        }
        try {
            LogUtil.debug(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 66) + serialId);
            if (!TextUtils.isEmpty(serialId)) {
                storeIdToCache(context, serialId);writeIdToFile(serialId, context);
                return serialId;
            }
            // A new random ID goes to both stores so later calls find it in the file or
            // preferences instead of generating another.
            serialId = generateUuidNoDash(context);
            storeIdToCache(context, serialId);writeIdToFile(serialId, context);
            return serialId;
        } catch (Exception e){LogUtil.error(TAG, e.getMessage());}
        return serialId;
    }

}
