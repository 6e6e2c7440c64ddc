package dorbeNia.diskPartialBreakpoint.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import priveTro.StringDecoder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.resources.crypto.TextChecks;
import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.moDeviIn.resources.storage.ObfuscatedPrefs;
import zenvoRo.passBenefitBit.bandReference.AppStats;
import zenvoRo.passBenefitBit.bandReference.ReflectionHelper;

public class PlatformBridge {
    private static Activity activity;
    /**
     * Set by startSensors and cleared by stopSensors; onResume re-registers sensors and onPause
     * stops them only while this is true, so listening survives a pause and resume cycle.
     */
    private static boolean sensorsRequested;
    /**
     * Set by enableBaseEva and never cleared in this class; while true, onResume and
     * setUpdateInterval register the magnetometer again.
     */
    private static boolean magnetometerPending;
    /**
     * Empty until initialize or the first storage call; each storage method registers a new id
     * through AppStats while this is blank, so the first such call does that work once.
     */
    private static String installId = "";
    private static Vibrator vibrator = null;
    private static final int MAX_RETRIES = 5;
    /**
     * Cache for getApkPath; the empty string means the path has not been resolved yet.
     */
    private static String apkPath = "";
    private static String packageName;
    private static final String logTag = "";
    private static AssetManager assets;
    private static SensorTracker sensorTracker;
    private static PairCallback callback;

    public static PairCallback getCallback() {
        return callback;
    }


    /**
     * LinkedHashSet keeps listeners in insertion order and drops duplicates; this class only adds
     * to it and hands out the live set through getActivityResultListeners.
     */
    private static Set<PreferenceManager.OnActivityResultListener> activityResultListeners = new LinkedHashSet<>();

    public static boolean isFlag() {
        return flag;
    }

    /**
     * Receives the feature flag and the two audio property values that initialize parses, each 0
     * when its parse did not succeed.
     */
    private static native void mulNatiPattern(boolean hasFeature, int firstAudioValue, int secondAudioValue);

    static native void inteStandardScheme(byte[] scheme);

    /**
     * Created eagerly, so registerNetworkReceiver, unregisterNetworkReceiver and getNetworkLevel
     * work before initialize has run.
     */
    private static NetworkReceiver networkReceiver = new NetworkReceiver();
    private static SoundPlayer soundPlayer;
    /**
     * One shared 9-slot buffer; fillMatrixBuffer overwrites it on every call and returns this same
     * array, so a caller keeping the result sees later values replace it.
     */
    private static float[] matrixBuffer = new float[9];
    private static boolean resumed;
    private static boolean flag = false;
    private static CommandSink gameHost;
    private static MusicPlayer musicPlayer;
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    /**
     * Together with the activity comparison in initialize, lets a repeat call with the same
     * activity skip the one-time setup.
     */
    private static boolean initialized = false;
    private static final int LIMIT_SEVEN = 7;
    public static final int MODE_SECONDARY = 2;

    /**
     * Clears every value stored under the current install id, then logs; when ConfigStore returns
     * no store, nothing is cleared and nothing is logged.
     */
    public static void shutdown() {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return;
        prefs.clear();
        Logger.debug(logTag, StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}));
    }

    public static void addActivityResultListener(
            android.preference.PreferenceManager.OnActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    /**
     * Sets the sound-effect player's volume; the player is created on first use, so this works
     * before any effect has loaded.
     */
    public static void setArcImplicit(float volume) {
        soundPlayer().setVolume(volume);
    }

    public static void playAudioSignal() {
        soundPlayer().resumeAll();
    }

    public static void startSensors() {
        sensorsRequested = true;
        getSensorTracker().registerSensors();
    }

    public static void stopSensors() {
        sensorsRequested = false;
        getSensorTracker().stopListening();
    }

    /**
     * Sets the music player's volume; musicPlayer exists only after initialize, so calling this
     * earlier throws a NullPointerException.
     */
    public static void setBackgroundAlpha(float volume) {
        musicPlayer.setVolume(volume);
    }

    public static void enableBaseEva() {
        magnetometerPending = true;
        getSensorTracker().registerMagnetometer();
    }

    public static void setDocumentTitle(String path) {
        musicPlayer.load(path);
    }

    /**
     * Builds an intent with a decoded action and the parsed uri. Returns true only if
     * startActivity returns normally; any exception, such as no matching activity or a null
     * activity, leaves the result false.
     */
    public static boolean openUri(String uri) {
        boolean ok = false;
        try {
            Intent intent = new Intent(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{}));
            intent.setData(Uri.parse(uri));
            getActivity().startActivity(intent);
            ok = true;
        } catch (Exception e) {

        }
        return ok;
    }

    /**
     * The trailing true passed to the prefs call is the same in every read and write in this
     * class.
     */
    public static void saveBoolean(String key, boolean b) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return;
        prefs.putBooleanSync(key, b, true);
    }

    /**
     * Returns defaultVal when ConfigStore has no store for this install id.
     */
    public static int getIntValue(String key, int defaultVal) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return defaultVal;
        return prefs.getIntSync(key, defaultVal, true);
    }

    /**
     * Wraps the message in a UiRunnable and runs it on the UI thread; this needs a non-null
     * activity.
     */
    public static void postToUi(String message) {
        getActivity().runOnUiThread(new UiRunnable(message));
    }


    /**
     * Creates the sound player on first use from the current activity; later calls reuse it even
     * if the activity changes.
     */
    private static SoundPlayer soundPlayer() {
        if (soundPlayer == null) {
            soundPlayer = new SoundPlayer(getActivity());
        }
        return soundPlayer;
    }

    /**
     * Layout: linear x, y, z in slots 0 to 2, gyro x, y, z in 3 to 5 and accel x, y, z in 6 to 8,
     * read from a single snapshot of the tracker's values.
     */
    private static float[] fillMatrixBuffer() {
        SensorValues views = getSensorTracker().getSensorValues();
        PlatformBridge.matrixBuffer[0] = views.linear.x;
        PlatformBridge.matrixBuffer[1] = views.linear.y;
        PlatformBridge.matrixBuffer[2] = views.linear.z;
        PlatformBridge.matrixBuffer[3] = views.gyro.x;
        PlatformBridge.matrixBuffer[4] = views.gyro.y;
        PlatformBridge.matrixBuffer[5] = views.gyro.z;
        PlatformBridge.matrixBuffer[6] = views.accel.x;
        PlatformBridge.matrixBuffer[7] = views.accel.y;
        PlatformBridge.matrixBuffer[8] = views.accel.z;

        return PlatformBridge.matrixBuffer;
    }

    /**
     * Decodes the bytes with the source charset and re-encodes them with the target one; for
     * example, two UTF-8 bytes for one accented letter become one byte in ISO-8859-1. An unknown
     * charset name is logged and yields null.
     */
    public static byte[] convertCharset(byte[] bytes, String charsetFrom, String charsetTo) {
        try {
            String originalString = new String(bytes, charsetFrom);
            return originalString.getBytes(charsetTo);
        } catch (UnsupportedEncodingException e) {
            Logger.error(logTag, e.getMessage());
            return null;
        }
    }

    public static String getPackageName() {
        return packageName;
    }

    /**
     * Needs API 28 or later and non-null root insets. One reflective call on WindowInsets returns
     * an object, and four reflective getters on it each return an Integer; any of the three caught
     * reflection failures is logged and falls through to four zeros.
     */
    public static float[] getSafeInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets rootInsets =
                    getActivity().getWindow().getDecorView().getRootWindowInsets();
            if (rootInsets != null) {
                try {
                    Object insetSource = WindowInsets.class.getMethod(
                            StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{})).invoke(rootInsets);
                    if (insetSource != null) {
                        Class<?> sourceClass = insetSource.getClass();
                        Method firstGetter = sourceClass.getMethod(
                                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57));
                        Method secondGetter = sourceClass.getMethod(
                                StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{}));
                        Method thirdGetter = sourceClass.getMethod(
                                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57));
                        Method fourthGetter = sourceClass.getMethod(
                                StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}));
                        if (firstGetter != null && secondGetter != null && thirdGetter != null
                                && fourthGetter != null) {
                            int firstValue = (Integer) firstGetter.invoke(insetSource);
                            int secondValue = (Integer) secondGetter.invoke(insetSource);

                            // Result order is fourth getter, first, third, then second, with
                            // values widened from int to float.
                            return new float[]{
                                    ((Integer) fourthGetter.invoke(insetSource)).intValue(),
                                    firstValue,
                                    ((Integer) thirdGetter.invoke(insetSource)).intValue(),
                                    secondValue
                            };
                        }
                    }
                } catch (NoSuchMethodException e) {
                    Logger.error(logTag, e.getMessage());
                } catch (IllegalAccessException e) {
                    Logger.error(logTag, e.getMessage());
                } catch (InvocationTargetException ex) {
                    Logger.error(logTag, ex.getMessage());
                }
            }
        }
        // Fallback for older platforms, absent insets or a caught reflection failure.
        return new float[]{0, 0, 0, 0};
    }

    public static void saveInt(String key, int value) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return;
        prefs.putIntSync(key, value, true);
    }

    /**
     * Returns the tracker's own magnetValues array field, so its contents follow the tracker's
     * updates.
     */
    public static float[] getMagnetValues() {
        return getSensorTracker().magnetValues;
    }

    /**
     * Returns -1 when the activity, window manager or display is missing. Otherwise it computes
     * 160 times the density factor and truncates; for example, density 2.75 gives 440.
     */
    public static int getDensityDpi() {
        if (getActivity() == null) {
            return -1;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = getActivity().getWindowManager();
        if (wm == null) return -1;
        Display display = wm.getDefaultDisplay();
        if (display == null) return -1;
        display.getMetrics(metrics);
        float density = metrics.density;
        return (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void setDeviceConfig(String key, String name) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return;
        prefs.putStringSync(key, name, true);
    }

    public static void releaseOverlay() {
        soundPlayer().stopAll();
    }

    public static void hideUi() {
        musicPlayer.stop();
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isResumed() {
        return resumed;
    }

    /**
     * Marks the host resumed and registers again only the listeners that were requested before the
     * pause.
     */
    public static void onResume() {
        resumed = true;
        if (sensorsRequested) {
            getSensorTracker().registerSensors();
        }
        if (magnetometerPending) {
            getSensorTracker().registerMagnetometer();
        }
    }

    /**
     * Reads the level field that NetworkReceiver maintains; it keeps its last value when the
     * receiver is not registered.
     */
    public static float getNetworkLevel() {
        return networkReceiver.level;
    }

    /**
     * Sends both players to the background; musicPlayer must already exist, so initialize has to
     * come first.
     */
    public static void pauseOverlay() {
        soundPlayer().onBackground();
        musicPlayer.onBackground();
    }

    public static String getStringValue(String key, String defaultValue) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return defaultValue;
        return prefs.getStringSync(key, defaultValue, true);
    }

    /**
     * Stops only the general sensors; magnetometer listening is not touched here.
     */
    public static void onPause() {
        resumed = false;
        if (sensorsRequested) {
            getSensorTracker().stopListening();
        }
    }

    /**
     * time is in seconds and becomes milliseconds by truncation: 0.25 gives 250 ms and 0.0004
     * gives 0. API 26 and later use a one-shot effect at default amplitude. It does nothing when
     * vibrator is null, which is the case before initialize, or when the device has no vibrator.
     */
    public static void vibrate(float time) {
        try {
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationEffect effect = VibrationEffect.createOneShot((long) (time * 1000),
                            VibrationEffect.DEFAULT_AMPLITUDE);
                    vibrator.vibrate(effect);
                } else {
                    vibrator.vibrate((long) (time * 1000));
                }
            }
        } catch (Exception e) {
            Logger.error(logTag, e.getMessage());
        }
    }

    /**
     * Narrowed to float and written with putFloatSync, so it shares storage with saveFloat; 0.1 is
     * read back through getDoubleValue as about 0.10000000149.
     */
    public static void saveDouble(String key, double value) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return;
        prefs.putFloatSync(key, (float) value, true);
    }

    public static void setCallback(PairCallback callback) {
        PlatformBridge.callback = callback;
    }

    /**
     * Reads through getFloatValue, the counterpart of saveDouble, so the default is also narrowed
     * to float before use.
     */
    public static double getDoubleValue(String key, double defaultValue) {
        return getFloatValue(key, (float) defaultValue);
    }

    /**
     * Uses HostActivity.getInstance rather than getActivity, and returns the empty string on any
     * exception.
     */
    public static String getVersionName() {
        try {
            return HostActivity.getInstance()
                                         .getPackageManager()
                                         .getPackageInfo(HostActivity.getInstance().getPackageName(),
                                                 0)
                                         .versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Forwards the focus change to both players; musicPlayer must already exist.
     */
    static void setHudVisible(boolean hasFocus) {
        musicPlayer.setAudioFocus(hasFocus);
        soundPlayer().setAudioFocus(hasFocus);
    }

    /**
     * Returns the default display's rotation constant, or 0 when a NullPointerException occurs,
     * for example when there is no activity.
     */
    public static int getDisplayRotation() {
        try {
            WindowManager windowManager =
                    (WindowManager) getActivity().getSystemService(
                            StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}));
            return windowManager.getDefaultDisplay()
                                .getRotation();
        } catch (NullPointerException e) {
            Logger.error(logTag, e.getMessage());
        }
        return 0;
    }

    public static void enableRobustButtons() {
        musicPlayer.resume();
    }

    /**
     * Resets both players; the sound player is created first if needed, but musicPlayer must
     * already exist.
     */
    public static void reset() {
        soundPlayer().reset();
        musicPlayer.reset();
    }

    /**
     * Encodes the message with a decoded charset name and posts it as a ByteMessage to gameHost,
     * which initialize sets. If the charset name is unknown, the message is dropped without
     * logging.
     */
    public static void sendMessage(String msg) {
        try {
            byte[] data = msg.getBytes(StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}));
            gameHost.post(new ByteMessage(data));
        } catch (UnsupportedEncodingException ex) {
        }
    }

    /**
     * Returns the tracker's accelValues array itself, not the rotation-specific values.
     */
    public static float[] getRotationVector() {
        return getSensorTracker().accelValues;
    }

    public static void showBin() {
        soundPlayer().pauseAll();
    }

    /**
     * One-time setup, guarded by initialized and by whether the activity changed. The install id,
     * activity field, ReflectionHelper listener and gameHost are refreshed on every call before
     * that guard.
     */
    public static void initialize(Activity game) {
        installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        // Compared before the field is overwritten, so a new activity forces the full setup again.
        boolean changedGame = activity != game;
        activity = game;
        ReflectionHelper.registerListener(new ListenerAdapter());
        // The current activity must implement CommandSink, or this cast throws.
        gameHost = (CommandSink) getActivity();
        // A repeat call with the same activity returns here, after the listener registration above
        // has already run again.
        if (initialized && !changedGame) return;
        ReflectionHelper.prepare(getActivity());
        boolean hasFeature = getActivity().getPackageManager()
                .hasSystemFeature(StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}));
        AudioManager audioManager =
                (AudioManager) getActivity().getSystemService(
                        StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57));
        String firstPropertyKey = StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{});
        String firstProperty = audioManager.getProperty(firstPropertyKey);
        int firstValue = 0;
        String secondPropertyKey = StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57);
        String secondProperty = audioManager.getProperty(secondPropertyKey);
        int secondValue = 0;
        // Both parses share one try block: if the first fails, the second stays 0; if only the
        // second fails, the first keeps its value. For example, "48000" and a null property give
        // 48000 and 0, since parseInt(null) throws NumberFormatException.
        try {
            firstValue = Integer.parseInt(firstProperty);
            secondValue = Integer.parseInt(secondProperty);
        } catch (NumberFormatException e) {
            Logger.error(logTag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57), e);
        }
        // Runs before the music player, assets and vibrator are created, so native code receives
        // the audio values first.
        mulNatiPattern(hasFeature,
                firstValue,
                secondValue
        );
        packageName = getActivity().getApplicationInfo().packageName;
        musicPlayer = new MusicPlayer(getActivity());
        assets = getActivity().getAssets();
        paletteProperty(getActivity(), assets);
        FormHelper.init(getActivity());
        vibrator = (Vibrator) getActivity().getSystemService(
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57));
        // Set last, so an exception earlier in setup leaves this false and the next call repeats
        // the whole setup.
        initialized = true;
    }

    /**
     * Uses getBooleanLenient, unlike the other getters, which use the Sync reads.
     */
    public static boolean getBooleanValue(String key, boolean defaultValue) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return defaultValue;
        return prefs.getBooleanLenient(key, defaultValue, true);
    }

    public static void showMessage(String path) {
        soundPlayer().preload(path);
    }

    public static void setIteration(int stream) {
        soundPlayer().stop(stream);
    }

    public static void setFlag(boolean flag) {
        PlatformBridge.flag = flag;
    }

    public static void loopUi() {
        musicPlayer.pause();
    }


    private static native void paletteProperty(Context activity, AssetManager assetManager);

    /**
     * Returns the music player's volume, so initialize must have run.
     */
    public static float getMargin() {
        return musicPlayer.getVolume();
    }

    public static String getMemberCombo() {
        return ReflectionHelper.getMemberCombo();
    }

    /**
     * Returns defaultValue when there is no store; saveFloat and saveDouble both write to the keys
     * read here.
     */
    public static float getFloatValue(String key, float defaultValue) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return defaultValue;
        return prefs.getFloatSync(key, defaultValue, true);
    }

    /**
     * Starts from the default locale's language. If that language starts with a decoded prefix,
     * the full locale string is checked against four decoded substrings and any match replaces the
     * result. Otherwise, if the country equals a decoded value, a decoded language match replaces
     * the result. Each step is logged and the final result is returned.
     */
    public static String detectLocale() {
        String result = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        Logger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{}) + result
                + StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{}) + country);
        Logger.debug(logTag,
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57)
                        + Locale.getDefault().toLanguageTag());
        if (result.toLowerCase()
                .startsWith(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57))) {
            String desc = Locale.getDefault().toString();
            Logger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{}) + desc);
            if ((desc.toLowerCase()
                    .contains(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57))) ||
                    (desc.toLowerCase()
                            .contains(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57)) ||
                            desc.toLowerCase()
                                    .contains(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57)))
                    || desc.toLowerCase()
                    .contains(StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}))) {
                result = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{});
            }
        } else if (country.equals(StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{}))) {
            Logger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{}));
            if (Locale.getDefault()
                    .getLanguage()
                    .equals(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{}))) {
                Logger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{}));
                result = StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 57, new byte[]{});
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57);
            } else {
                Logger.debug(logTag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57));
                StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57);
            }
        }
        Logger.debug(logTag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57) + result);
        return result;
    }

    /**
     * Resolved once and cached. The directory is the external storage root, a decoded separator
     * and the package name, and its first entry accepted by FileNameFilter is taken; File.list
     * gives no set order. If that file does not exist, or no entry was found, the installed
     * sourceDir is used instead.
     */
    public static String getApkPath() {
        if (apkPath.equals("")) {
            String root = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57)
                    + getPackageName();
            File dir = new File(root);
            String path = "";
            String files[] = dir.list(new FileNameFilter());
            if (files != null && files.length > 0) {
                path = root + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57) + files[0];
            }
            File file = new File(path);
            if (file.exists()) {
                apkPath = path;
            } else {
                apkPath = getActivity().getApplicationInfo().sourceDir;
            }
        }
        return apkPath;
    }

    /**
     * Created on first use from the current activity and reused afterwards.
     */
    private static SensorTracker getSensorTracker() {
        if (sensorTracker == null) {
            sensorTracker = new SensorTracker(getActivity());
        }
        return sensorTracker;
    }

    /**
     * After the tracker takes the new interval, the magnetometer is registered again while one is
     * pending.
     */
    public static void setUpdateInterval(float value) {
        getSensorTracker().setUpdateInterval(value);
        if (magnetometerPending) {
            getSensorTracker().registerMagnetometer();
        }
    }

    public static void setPlacement(String path) {
        soundPlayer().unload(path);
    }

    /**
     * Removes the key from this install's store; it does nothing when there is no store.
     */
    public static void removeValue(String key) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return;
        prefs.removeSync(key, true);
    }

    /**
     * Brings both players to the foreground; musicPlayer must already exist.
     */
    public static void exportData() {
        musicPlayer.onForeground();
        soundPlayer().onForeground();
    }

    /**
     * The current activity must be a HostActivity, or this cast throws.
     */
    public static void setFlexEnabled(boolean enable) {
        ((HostActivity) getActivity()).setFlexEnabled(enable);
    }

    public static void showPopup(String path, boolean loop) {
        musicPlayer.play(path, loop);
    }

    public static void prepareExit() {
        musicPlayer.rewind();
    }

    public static void setProgress(int stream) {
        soundPlayer().pause(stream);
    }

    public static float getFeature() {
        return soundPlayer().getVolume();
    }

    public static AssetManager getAssets2() {
        return assets;
    }

    /**
     * Returns the live set, so changes made by callers show up here.
     */
    public static Set<PreferenceManager.OnActivityResultListener> getActivityResultListeners() {
        return activityResultListeners;
    }

    /**
     * Forwards to gameHost, which is set only by initialize.
     */
    private static void sendCommand(String serviceName, String data) {
        gameHost.sendCommand(serviceName, data);
    }

    public static boolean canRecheck() {
        return musicPlayer.isLoaded();
    }

    public static boolean isResolutionOk() {
        return musicPlayer.isPlaying();
    }

    /**
     * The static activity field is written only by initialize; every read in this class goes
     * through ReflectionHelper instead.
     */
    public static Activity getActivity() {
        return ReflectionHelper.getActivity();
    }

    public static Activity getCurrentActivity() {
        return getActivity();
    }

    public static HostActivity getCurrent() {
        return (HostActivity) getActivity();
    }

    public static HostActivity createUiHost() {
        return (HostActivity) getActivity();
    }

    /**
     * Returns null when there is no activity, and the application context otherwise.
     */
    public static Context getContext() {
        return getActivity() == null ? null : getActivity().getApplicationContext();
    }

    /**
     * Delegates to getStringValue with the same key and default.
     */
    public static String escapeBuildGame(String key, String defaultValue) {
        return getStringValue(key, defaultValue);
    }

    /**
     * Delegates to saveInt.
     */
    public static void containerPairTem(String key, int value) {
        saveInt(key, value);
    }

    /**
     * Returns the int that soundPlayer.play gives; setIteration, setProgress and setTarget take an
     * int that they pass to stop, pause and resume.
     */
    public static int schedule(String path, boolean loop, float pitch, float pan,
                                      float gain) {
        return soundPlayer().play(path, loop, pitch, pan, gain);
    }

    public static void saveFloat(String key, float value) {
        if (TextChecks.isBlank(installId)) installId = AppStats.registerInstallId(StringDecoder.decode((byte) 57,
                new byte[]{}, new byte[]{}));
        ObfuscatedPrefs prefs = ConfigStore.getConfig(installId);
        if (prefs == null) return;
        prefs.putFloatSync(key, value, true);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Maps the active network to 1 for Wi-Fi and 2 for mobile, and to 0 when there is no active
     * network, for any other type, or when an exception is logged.
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType() {
        try {
            ConnectivityManager connMan = (ConnectivityManager) getActivity().getSystemService(
                    StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57));
            NetworkInfo active = connMan.getActiveNetworkInfo();
            if (active == null) {
                return 0;
            }
            switch(active.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
                case ConnectivityManager.TYPE_MOBILE:
                    return 2;
                default:
                    return 0;
            }
        } catch (Exception e) {
            Logger.error(logTag, e.getMessage());
            return 0;
        }

    }

    /**
     * Ends the current process at once, so no lifecycle callbacks or cleanup in this class run.
     */
    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public static void setTarget(int stream) {
        soundPlayer().resume(stream);
    }

    /**
     * Exceptions, such as unregistering a receiver that is not registered, are logged with a
     * decoded prefix and otherwise ignored.
     */
    static void unregisterNetworkReceiver(Context context) {
        try {
            context.unregisterReceiver(networkReceiver);
        } catch (Exception ex) {
            Logger.error(logTag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 57)
                    + ex.toString());
        }
    }

    /**
     * registerReceiver returns the current sticky broadcast for the filter, or null. Passing it to
     * update sets the level right away instead of waiting for the next broadcast. Exceptions are
     * ignored without logging.
     */
    static void registerNetworkReceiver(Context context) {
        try {
            Intent filtered = context.registerReceiver(networkReceiver,
                    new IntentFilter(StringDecoder.decode((byte) 57, new byte[]{}, new byte[]{})));
            networkReceiver.update(filtered);
        } catch (Exception ex) {
        }
    }

    /**
     * The current activity must be a HostActivity, or this cast throws.
     */
    public static void postRunnable(Runnable r) {
        ((HostActivity) getActivity()).postRunnable(r);
    }

    /** The engine's frame rate: the host's frame delay follows on the game thread. */
    public static void setFrameRate(float fps) {
        // The task is queued through postRunnable, so the new rate applies when the host runs it.
        postRunnable(new FrameRateTask(fps));
    }

    /** Keeps the screen on while the engine asks for it. */
    public static void setKeepScreenOn(boolean keepScreenOn) {
        // The change runs on the UI thread, where window flags are set; the activity must be a
        // HostActivity.
        HostActivity host = (HostActivity) getActivity();
        host.runOnUiThread(new KeepScreenOnRunnable(host, keepScreenOn));
    }

}
