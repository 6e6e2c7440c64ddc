/*
 * Reports whether a requested popup was actually shown.
 */
package zenvoRo.moDeviIn.intStatusDebugger;

public interface PopupCallback {

    void onResult(boolean isShow);
}
