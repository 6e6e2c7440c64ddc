/*
 * Sends keys and values onward as posted tasks: each post method wraps its arguments in a task
 * object for PlatformBridge.postRunnable. Separately, a static list gathers runnables that runAll
 * executes in the order they were added.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import java.util.ArrayList;

public class createOp {
	static native void proceduralSub(String key, int value);
	static native void qualifiedParentheses(String key, int value);
	static native void enumeratorsScreenLin(String key, int first, int second, boolean flag, float amount, boolean last);
	static native void liGl(String key, int first, int second, float amount, boolean last);
	/**
	 * Created on the first addRunnable; until then it is null, which is why runAll and
	 * removeRunnable check for it.
	 */
	private static ArrayList<Runnable> pending;
	public static void postValue(String key, int value) {
		PlatformBridge.postRunnable(new ValueTask(key, value));
	}
	public static void postValueChange(String key, int value) {
		PlatformBridge.postRunnable(new ValueChangeTask(key, value));
	}
	public static void addRunnable(Runnable runnable) {
		// Duplicates are kept, so a runnable added twice runs twice per pass.
		if (pending == null) pending = new ArrayList();
		pending.add(runnable);
	}

	public static void runAll() {
		if (pending != null) {
			// The size is read once before the loop, so runnables added during a pass wait for the
			// next one.
			for (int i = 0, n = pending.size(); i < n; i++)
				pending.get(i).run();
		}
	}

	public static void postFlaggedValue(String key, int first, int second, boolean flag, float amount, boolean last) {
		PlatformBridge.postRunnable(new FlaggedValueTask(key, first, second, flag, amount, last));
	}

	public static void postFloatValue(String key, int first, int second, float amount, boolean last) {
		PlatformBridge.postRunnable(new FloatValueTask(key, first, second, amount, last));
	}

	/**
	 * ArrayList.remove drops only the first equal entry, so one call leaves the other copy of a
	 * runnable added twice.
	 */
	public static void removeRunnable (Runnable runnable) {
		if (pending != null) pending.remove(runnable);
	}
}
