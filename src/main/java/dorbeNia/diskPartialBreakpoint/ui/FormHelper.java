package dorbeNia.diskPartialBreakpoint.ui;

import android.app.Activity;
import android.view.WindowManager;

/** Sets the window up for the engine's input forms: the keyboard starts hidden and pans the game view. */
class FormHelper {
    static void init(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });
    }
}
