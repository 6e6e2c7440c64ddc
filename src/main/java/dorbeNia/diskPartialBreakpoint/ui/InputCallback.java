/*
 * A callback contract whose methods all take a string id. Start and stop events carry an int, and
 * progress and update events carry two ints, a float amount and a last flag.
 */
package dorbeNia.diskPartialBreakpoint.ui;

public interface InputCallback {
    void onStart(String id, int value);
    void onStop(String id, int value);
    void onProgress(String id, int first, int second, float amount, boolean last);
    void onUpdate(String id, int first, int second, boolean start, float amount, boolean last);
}
