/*
 * Single-method callback that receives an Activity from whoever invokes it.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
