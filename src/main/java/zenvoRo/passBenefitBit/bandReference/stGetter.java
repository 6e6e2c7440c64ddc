/*
 * Static bridge between callers and one shared AlertDialog builder on the current activity. Each
 * public setter looks up the activity, returns silently when there is none, and otherwise posts a
 * task to the activity's UI thread. Builder state lives in static fields, so setup tasks must be
 * posted before DialogShower shows the dialog. Button and cancel results come back through
 * reportResult, which queues a NativeCallTask that reaches the native onlineSofMemberwise.
 */
package zenvoRo.passBenefitBit.bandReference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.AppLog;

public class stGetter {
    /**
     * This id is sent with each result reported by the negative-button and cancel listeners.
     */
    static int dialogId;
    /**
     * Shared input view, cast to EditText wherever it is read; it stays null until InputViewTask
     * has run.
     */
    static View inputView;
    static AlertDialog.Builder builder;
    /**
     * This class only ever clears the flag, so the builder is created once and reused by every
     * later setup task.
     */
    static boolean needsBuild = true;

    @SuppressLint("NamingConventionWarning")
    static native void onlineSofMemberwise(int arg1, int arg2);

    // 设置编辑框文本内容
    public static void saveDiRobu(String txt) {
        // 找出我的Activity
        Activity act = reReflection.currentActivity();
        if (act == null) {
            // 没找到就放弃这次调用
            return;
        }

        // createInputView only posts a task, so inputView may still be null here. Both tasks go to
        // the same UI thread in order, so InputViewTask runs before EditTextUpdater.
        if (inputView == null) {
            createInputView();
        }

        // 切回主线程
        act.runOnUiThread(new EditTextUpdater(txt));
    }

    private static void createInputView() {
        // 找出我的Activity
        Activity act = reReflection.currentActivity();
        if (act == null) {
            // 没找到就放弃这次调用
            return;
        }

        // 切回主线程
        act.runOnUiThread(new InputViewTask());
    }

    // 获取输入框的输入的文本内容
    public static String teHieHand() {
        // An empty string is returned when no input view exists yet.
        String val = "";
        if (inputView != null) {
            // 获取输入的内容
            val = ((EditText)inputView).getText().toString();
            // 记录输入内容
            AppLog.warn(stGetter.class.getName(), StringDecoder.decode((byte) 0xad, new byte[]{ }, new byte[]{ }) + val);
        }
        return val;
    }

    public static void clipboardRadianIt(String text) {
        // 找出我的Activity
        Activity act = reReflection.currentActivity();
        if (act == null) {
            // 没找到就放弃这次调用
            return;
        }
        // 切回主线程
        act.runOnUiThread(new ClipboardCopyTask(text));
    }

    public static void dispatchPr(String text) {
        // 找到当前Activity
        Activity act = reReflection.currentActivity();
        if (act == null) {
            // 没找到就放弃这次调用
            return;
        }
        // 切回主线程
        act.runOnUiThread(new TitleUpdater(text));
    }

    // 设置对话框的取消按钮
    public static void cleaImDisk(String tag) {
        // 找到当前Activity
        Activity act = reReflection.currentActivity();
        if (act == null) {
            // 没找到就放弃这次调用
            return;
        }
        // 切回主线程
        act.runOnUiThread(new NegativeButtonTask(tag));
    }

    public static void flexIde(String text) {
        // 找到当前Activity
        Activity act = reReflection.currentActivity();
        if (act == null) {
            // 没找到就放弃这次调用
            return;
        }
        // 切回主线程
        act.runOnUiThread(new MessageUpdater(text));
    }

    public static void nativeBreakpointIde(String text) {
        // 找到当前Activity
        Activity act = reReflection.currentActivity();
        if (act == null) {
            // 没找到就放弃这次调用
            return;
        }
        // 切回主线程
        act.runOnUiThread(new PositiveButtonTask(text));
    }

    // 交给任务队列处理
    public static void mechanismOperationContainer(int index) {
        // This goes through reReflection's task queue instead of the UI thread, so unlike the
        // other entry points it needs no current activity.
        reReflection.queueTask(new IndexSetter(index));
    }

    private static void createDialog() {
        // This returns early once a builder exists, so repeated ensureDialog calls from setup
        // tasks reuse it.
        if (!needsBuild) {
            return;
        }

        AppLog.warn(stGetter.class.getName(), StringDecoder.decode((byte) 0xad, new byte[]{ }, new byte[]{ }));
        // The builder is tied to whichever activity is current at first use, and a later activity
        // change does not rebuild it.
        builder = new AlertDialog.Builder(reReflection.currentActivity());
        needsBuild = false;
        // Being non-cancelable means the back key and outside taps do not trigger
        // DialogCancelListener.
        builder.setCancelable(false);
    }

    static void ensureDialog() {
        createDialog();
    }

    // 触发接口回调
    static void reportResult(int id, int result) {
        AppLog.warn(stGetter.class.getName(), StringDecoder.decode((byte) 0xad, new byte[]{ }, new byte[]{ }) + String.valueOf(id) + StringDecoder.decode((byte) 0xad, new byte[]{ }, new byte[]{ }) + String.valueOf(result));
        // The native callback is deferred to reReflection's queue instead of running inside the
        // click or cancel callback.
        reReflection.queueTask(new NativeCallTask(id, result));
    }

    public static void rankGameCommand() {
        // 找到当前Activity
        Activity act = reReflection.currentActivity();
        if (act == null) {
            // 没找到就放弃这次调用
            return;
        }
        // 切回主线程
        act.runOnUiThread(new DialogShower());
    }

    // 丢弃旧的输入框并重新创建
    public static void headEvClie(boolean dialogDismissed) {
        // A false argument does nothing. Clearing inputView first makes InputViewTask build a
        // fresh EditText, and the builder keeps the old view until that task calls setView.
        if (dialogDismissed) {
            AppLog.warn(stGetter.class.getName(), StringDecoder.decodeKeyLast(new byte[]{ }, new byte[]{ }, (byte) 0xad) + dialogDismissed);
            inputView = null;
            createInputView();
        }
    }
}
