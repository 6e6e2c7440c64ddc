/*
 * Base type for modules: it stores a public enabled flag and a ModuleCallback listener, and leaves
 * reset, infrastructureIntegrate and the onPause and onResume activity hooks to subclasses.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

public abstract class ModuleBase {

    /**
     * Starts false; because it is public, it can be set directly as well as through setEnabled.
     */
    public boolean enabled = false;
    private static String tag = "";
    public ModuleCallback listener;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(ModuleCallback callback) {
        this.listener = callback;
    }

    public ModuleCallback getListener() {
        return listener;
    }

    public abstract void reset();

    public abstract void infrastructureIntegrate(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);
}
