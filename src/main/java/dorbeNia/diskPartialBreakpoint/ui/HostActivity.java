package dorbeNia.diskPartialBreakpoint.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import client.sdk.manager.AdManager;
import zenvoRo.functorPerformance.maiDriPop.componentParameter;
import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.activity.AppManager;
import zenvoRo.moDeviIn.activity.DialogHelper;
import zenvoRo.moDeviIn.marOptiBus.ActivityStartTask;
import zenvoRo.moDeviIn.marOptiBus.BillingManager2;
import zenvoRo.moDeviIn.marOptiBus.DeferredCallTask;
import zenvoRo.moDeviIn.marOptiBus.ExecuteTask;
import zenvoRo.moDeviIn.marOptiBus.RestoreCheckTask;
import zenvoRo.moDeviIn.marOptiBus.StartupTask;
import zenvoRo.moDeviIn.marOptiBus.StartupTask2;
import zenvoRo.moDeviIn.marOptiBus.StopTask;
import zenvoRo.moDeviIn.multiEqu.AppSessionManager;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.resources.prefs.ConfigStore;
import zenvoRo.passBenefitBit.bandReference.analytics.TenjinTracker;
import zenvoRo.passBenefitBit.bandReference.invokeStac.ScreenOrientationManager;
import zenvoRo.passBenefitBit.bandReference.metaImplicit.menuPollCo;
import zenvoRo.passBenefitBit.bandReference.monitor.MemoryLogger;
import zenvoRo.passBenefitBit.bandReference.usage.FeatureGate;

/**
 * The one activity: it hosts the engine. It starts the game thread, brings up the platform layer, hands it
 * the lifecycle, requests audio focus and passes activity results on. Its other names in the tree:
 * GameActivity, BridgeActivity, serInfiDe, ActivityHolder, UiHost, marOptiBus.MainActivity and BillingActivity.
 */
public class HostActivity extends Activity implements CommandSink {
    static final String TAG = "HostActivity";

    /** The running host, handed to the platform parts. */
    public static HostActivity bridge;
    /** Delay between frames in milliseconds (FrameRateTask). */
    public static long frameDelay = 1000L / 60;

    ActivityHost messageHandler;
    View currentContentView;
    iterativeCustomQueue queue;
    raisePopDatagram popDatagram;
    HostBridge contentLayout;
    View contentView;
    public boolean restoreRequested;
    public boolean stopHandled;

    private HandlerThread gameThread;
    private Handler gameHandler;
    private final AudioFocusHandler audioFocusHandler = new AudioFocusHandler();

    public static Activity getInstance() {
        return bridge;
    }

    public static Context getContext() {
        return bridge == null ? null : bridge.getApplicationContext();
    }

    static View currentContentView() {
        return bridge == null ? null : bridge.contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bridge = this;
        AppManager.getInstance().addActivity(this);
        ConfigStore.init(getApplicationContext());
        gameThread = new HandlerThread("game");
        gameThread.start();
        gameHandler = new Handler(gameThread.getLooper());
        step("AppInitializer", new AppInitializer(this));
        step("componentParameter.init", () -> componentParameter.init(this));
        step("FeatureGate.init", () -> FeatureGate.init(this, savedInstanceState));
        step("MemoryLogger", () -> MemoryLogger.onActivityCreated(this, savedInstanceState));
        step("ScreenOrientationManager.onHostCreate", () -> ScreenOrientationManager.onHostCreate(this, savedInstanceState));
        step("menuPollCo.schedulePolling", () -> menuPollCo.schedulePolling(this, savedInstanceState));
        step("AdManager.setUp", AdManager::setUp);
        step("BillingManager2.checkPlayServices", () -> BillingManager2.checkPlayServices(this));
        step("StartupTask2", new StartupTask2(this));
        postRunnable(new DeferredCallTask(this));
    }

    /** Runs one start, lifecycle or game-thread step; a step that fails is logged and the activity stays up. */
    private static void step(String name, Runnable r) {
        try {
            r.run();
        } catch (RuntimeException e) {
            Logger.error(TAG, name + " stopped: " + e, e);
        }
    }

    /** Builds the content layout that the engine's views go into. */
    void initPlatform() {
        if (contentLayout == null) {
            contentLayout = new HostBridge(this);
            contentView = contentLayout;
            setContentView(contentLayout);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        postRunnable(new ActivityStartTask(this));
        step("BillingManager2.onStart", BillingManager2::onStart);
        step("TenjinTracker.onActivityStart", () -> TenjinTracker.onActivityStart(this));
        step("AdManager.onStart", AdManager::onStart);
        step("StartupTask", new StartupTask(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        step("PlatformBridge.onResume", PlatformBridge::onResume);
        PlatformBridge.registerNetworkReceiver(this);
        step("BillingManager2.onResume", BillingManager2::onResume);
        step("EventBridge.resumeActivity", EventBridge::resumeActivity);
        step("ScreenOrientationManager.onHostResume", () -> ScreenOrientationManager.onHostResume(this));
        step("AdManager.resumeAll", AdManager::resumeAll);
        step("AppSessionManager.onResume", AppSessionManager::onResume);
    }

    @Override
    protected void onPause() {
        step("PlatformBridge.onPause", PlatformBridge::onPause);
        step("ExecuteTask", new ExecuteTask(this));
        step("ScreenOrientationManager.onHostPause", () -> ScreenOrientationManager.onHostPause(this));
        PlatformBridge.unregisterNetworkReceiver(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        step("BillingManager2.onStop", BillingManager2::onStop);
        step("AdManager.onStop", AdManager::onStop);
        postRunnable(new RestoreCheckTask(this));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        postRunnable(new StopTask(this));
        step("BillingManager2.clearState", BillingManager2::clearState);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** The back key asks whether to leave the game. */
    @Override
    public void onBackPressed() {
        DialogHelper.getInstance().showExitDialog(this);
    }

    /** With the focus back, the system bars are hidden again (HideSystemBarsTask). */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            postRunnable(new HideSystemBarsTask(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        step("BillingManager2.handleActivityResult",
                () -> BillingManager2.handleActivityResult(requestCode, resultCode, data));
        for (PreferenceManager.OnActivityResultListener l : PlatformBridge.getActivityResultListeners()) {
            l.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Starts the session: asks for audio focus, whose changes go to the engine. */
    public void startSession() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result = am.requestAudioFocus(audioFocusHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        Logger.debug(TAG, "audio focus request: " + result);
    }

    /** Gives up audio focus and ends the game thread once its queued work is done. */
    public void stopServices() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(audioFocusHandler);
        gameThread.quitSafely();
    }

    /** Hides the system bars so the game fills the screen. */
    public void escapeImmediateTarget() {
        runOnUiThread(() -> getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }

    public HostBridge getContentView() {
        return contentLayout;
    }

    /** Lays the content out again after the keyboard has gone, through the game thread (RefreshLayoutTask). */
    public void refreshLayout() {
        postRunnable(new RefreshLayoutTask(this));
    }

    public void runScheduled() {
        runOnUiThread(() -> {
            contentView.requestLayout();
            escapeImmediateTarget();
        });
    }

    public void runDeferred() {
        escapeImmediateTarget();
    }

    /** With flex on, the window shrinks above the soft keyboard; otherwise it is panned. */
    public void setFlexEnabled(boolean enable) {
        runOnUiThread(() -> getWindow().setSoftInputMode(enable
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN));
    }

    /** Runs a task on the game thread; a task that throws is logged and the thread goes on. */
    public void postRunnable(final Runnable r) {
        gameHandler.post(() -> step("game thread task " + r.getClass().getSimpleName(), r));
    }

    public void queueTask(Runnable r) {
        postRunnable(r);
    }

    public void postTask(Runnable r) {
        postRunnable(r);
    }

    @Override
    public void post(Runnable runnable) {
        postRunnable(runnable);
    }

    @Override
    public void sendCommand(String command, String data) {
        Logger.debug(TAG, "command " + command + ": " + data);
    }

    /** The game thread's looper (tests and the start wait on it). */
    public android.os.Looper getGameLooper() {
        return gameThread.getLooper();
    }
}
