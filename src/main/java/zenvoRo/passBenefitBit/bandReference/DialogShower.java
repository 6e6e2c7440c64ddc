package zenvoRo.passBenefitBit.bandReference;

import android.app.Activity;

/** Shows the dialog as the builder stands (UI thread). */
class DialogShower implements Runnable {
    @Override
    public void run() {
        stGetter.ensureDialog();
        Activity act = reReflection.currentActivity();
        if (act != null && !act.isFinishing()) {
            stGetter.builder.show();
        }
    }
}
