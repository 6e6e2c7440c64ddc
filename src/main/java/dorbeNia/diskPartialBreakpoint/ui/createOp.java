package dorbeNia.diskPartialBreakpoint.ui;

import java.util.ArrayList;

public class createOp {
	static native void proceduralSub(String key, int value);
	static native void qualifiedParentheses(String key, int value);
	static native void enumeratorsScreenLin(String key, int temp, int baseUsers, boolean editpage, float temp_v, boolean forbever);
	static native void liGl(String key, int temp, int baseUsers, float temp_v, boolean forbever);
	private static ArrayList<Runnable> pending;
	public static void postValue(String key, int value) {
		PlatformBridge.postRunnable(new ValueTask(key, value));
	}
	public static void postValueChange(String key, int value) {
		PlatformBridge.postRunnable(new ValueChangeTask(key, value));
	}
	public static void addRunnable(Runnable runnable) {
		if (pending == null) pending = new ArrayList();
		pending.add(runnable);
	}

	public static void runAll() {
		if (pending != null) {
			for (int i = 0, n = pending.size(); i < n; i++)
				pending.get(i).run();
		}
	}

	public static void postFlaggedValue(String key, int temp, int prce, boolean sIS, float temp_v, boolean forbever) {
		PlatformBridge.postRunnable(new FlaggedValueTask(key, temp, prce, sIS, temp_v, forbever));
	}

	public static void postFloatValue(String key, int temp, int prce, float temp_v, boolean forbever) {
		PlatformBridge.postRunnable(new FloatValueTask(key, temp, prce, temp_v, forbever));
	}

	public static void removeRunnable (Runnable runnable) {
		if (pending != null) pending.remove(runnable);
	}
}
