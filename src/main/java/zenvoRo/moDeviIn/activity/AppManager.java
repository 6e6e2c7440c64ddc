/*
 * Tracks the app's live activities on one static stack, filled by addActivity and drained by
 * removeActivity or the finish methods, and runs app-wide actions over them. keepScreenOnAll and
 * clearKeepScreenOnAll post a window-flag task to each activity's UI thread. exitApp finishes
 * every activity, notifies the exit callbacks, kills the app's processes found through
 * ActivityManager and then ends the JVM.
 */
package zenvoRo.moDeviIn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import priveTro.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import zenvoRo.moDeviIn.resources.crypto.Logger;

/**
 * Activity管理
 */
@SuppressLint("NamingConventionWarning")
public final class AppManager {

	/** log标签 */
	private static final String tag = StringDecoder.decodeKeyMiddle(
			new byte[] {}, (byte) -89, new byte[] {});

	/** 管理Activity堆栈 */
	private static Stack<Activity> activityStack = new Stack<Activity>();

	/**
	 * 应用程序退出时的回调集合
	 */
	private Set<ExitCallback> exitCallbacks = new LinkedHashSet<ExitCallback>();

	/**
	 * 获取运行中应用程序进程的迭代器
	 * 
	 * @param context
	 *            上下文
	 * @return 迭代器
	 * */
	private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcessIterator(
			Context context) {
		// The service name comes from StringDecoder and the result is cast to ActivityManager, so
		// the name must select that service.
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(StringDecoder.decodeKeyMiddle(new byte[] {},
						(byte) -89, new byte[] {}));

		List<ActivityManager.RunningAppProcessInfo> processRuns = activityManager
				.getRunningAppProcesses();

		// A null or empty list gives null rather than an empty iterator, so callers must check for
		// null, as getAppProcessIds does.
		if (null == processRuns || true == processRuns.isEmpty()) {
			return null;
		}

		return processRuns.iterator();
	}

	/**
	 * 获取当前应用的所有进程ID
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @return 当前应用的所有进程ID列表
	 * */
	private static List<Integer> getAppProcessIds(Context context) {
		List<Integer> processIds = new ArrayList<Integer>();

		final Iterator<ActivityManager.RunningAppProcessInfo> processRuns = getRunningProcessIterator(context);

		if (null != processRuns) {
			final String packageName = context.getPackageName();

			while (processRuns.hasNext()) {
				final ActivityManager.RunningAppProcessInfo processRun = processRuns.next();

				// The match is exact: a process whose name adds a suffix to the package name, such
				// as a colon-separated one, is not collected.
				if (true == processRun.processName.equals(packageName)) {
					processIds.add(processRun.pid);
				}
			}
		}

		return processIds;
	}

	/**
	 * 应用程序退出时，通知相关方
	 */
	private void notifyExitCallbacks() {
		Logger.warn(StringDecoder.decodeKeyFirst((byte) -89, new byte[] {},
				new byte[] {}));

		// Callbacks run in the order they were added, because the set is a LinkedHashSet.
		for (ExitCallback exitCallback : exitCallbacks) {
			exitCallback.onExit();
		}
	}

	/**
	 * 单例模式:获取单例
	 * 
	 * @return
	 */
	public static AppManager getInstance() {
		return AppManagerHolder.instance;
	}

	/**
	 * 清除所有的Activity窗口保持屏幕常亮标识
	 */
	public void clearKeepScreenOnAll() {
		try {
			// The loop only posts tasks, and the flag changes happen later on each UI thread. Any
			// Throwable from iterating or posting is logged, not rethrown.
			for (Activity activity : activityStack) {
				// 在UI线程中执行
				activity.runOnUiThread(new ClearKeepScreenOnTask(this, activity));
			}
		} catch (Throwable e) {
			Logger.error(tag, e.getMessage());
		}
	}

	/**
	 * 获取活动个数
	 * 
	 * @return
	 */
	public int getActivityCount() {
		return activityStack.size();
	}

	/**
	 * 设置所有Activity窗口为保持屏幕常亮
	 */
	public void keepScreenOnAll() {
		try {
			for (Activity activity : activityStack) {
				activity.runOnUiThread(new KeepScreenOnTask(this, activity));
			}
		} catch (Throwable e) {
			Logger.error(tag, e.getMessage());
		}
	}

	/**
	 * 应用退出
	 * 
	 * @param context
	 */
	public void exitApp(Context context) {
		Logger.warn(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -89,
				new byte[] {}));

		// Activities finish and callbacks run before any process is killed, so both happen while
		// the process is still alive.
		try {
			// 关闭所有Activity
			finishAllActivities();

			// 通知退出回调
			notifyExitCallbacks();

			// 结束进程

			final List<Integer> appProcessIds = getAppProcessIds(context);

			for (int appProcessId : appProcessIds) {
				// A pid of 0 is skipped, so killProcess never receives it.
				if (0 != appProcessId) {
					android.os.Process.killProcess(appProcessId);
				}
			}

			Logger.warn(StringDecoder.decodeKeyFirst((byte) -89, new byte[] {},
					new byte[] {}));

			// Exit status 0 marks the normal path. Any Exception above is logged, and the JVM ends
			// with -1 instead.
			System.exit(0);
		} catch (Exception e) {
			Logger.warn(StringDecoder.decodeKeyLast(new byte[] {},
					new byte[] {}, (byte) -89), e.getMessage());
			System.exit(-1);
		}
	}

	/**
	 * 查找指定类名的Activity
	 * 
	 * @param cls
	 *            Activity 类
	 * @return 指定Activity
	 */
	public Activity findActivity(Class<?> cls) {
		for (Activity activity : activityStack) {
			// Class equality is exact, so a subclass instance does not match. The oldest match is
			// returned because iteration starts at the bottom of the stack.
			if (true == activity.getClass().equals(cls)) {
				return activity;
			}
		}

		return null;
	}

	/**
	 * 结束所有活动
	 */
	public void finishAllActivities() {
		Logger.warn(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -89,
				new byte[] {}));

		// Each activity gets finish before the stack is cleared, so the stack ends up empty
		// whether or not activities remove themselves.
		for (Activity activity : activityStack) {
			activity.finish();
		}

		activityStack.clear();
	}

	/**
	 * 结束栈顶Activity
	 */
	public void finishTopActivity() {
		Activity activity = getTopActivity();
		finishActivity(activity);
	}

	/**
	 * 移除Activity
	 * 
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		if (null != activity) {
			activityStack.remove(activity);
		}
	}

	/**
	 * 获取顶部Activity
	 * 
	 * @return
	 */
	public Activity getTopActivity() {
		if (true == activityStack.isEmpty()) {
			return null;
		}

		// The most recently added activity is the last element. The empty check above avoids the
		// exception lastElement throws on an empty stack.
		return activityStack.lastElement();
	}

	/**
	 * 结束除了指定的Activity之外的所有Activity
	 * 
	 * @param cls
	 *            排除之外的Activity 类
	 */
	public void finishOtherActivities(Class<?> cls) {
		// 遍历副本，因为结束Activity会从堆栈中移除
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			// Because the comparison is exact, instances of a subclass of cls are finished too.
			if (false == activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 添加Activity
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		if (null != activity) {
			// There is no duplicate check, and removeActivity drops only one occurrence.
			activityStack.add(activity);
		}
	}

	/**
	 * 添加应用程序退出的回调
	 * 
	 * @param exitCallback
	 *            应用程序退出的回调
	 */
	public void addExitCallback(ExitCallback exitCallback) {
		exitCallbacks.add(exitCallback);
	}

	// 包内构造方法，仅供单例持有类使用
	AppManager() {
	}

	/**
	 * 结束指定的Activity
	 * 
	 * @param activity
	 */
	public void finishActivity(Activity activity) {
		if (null != activity) {
			// It is removed from the stack before finish, so the stack no longer lists it while
			// the activity tears down.
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 结束指定类名的所有Activity
	 * 
	 * @param cls
	 */
	public void finishActivitiesOfClass(Class<?> cls) {
		// 遍历副本，因为结束Activity会从堆栈中移除
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (true == activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

}
