/*
 * Popup presenter whose overrides do nothing, apart from logging. requestShow never displays
 * anything and always reports false. One shared instance is reached through getInstance.
 */
package zenvoRo.moDeviIn.intStatusDebugger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;

public class DefaultPopupPresenter extends BasePopup {

    private static final String TAG = "zenvoRo.moDeviIn.intStatusDebugger.jstxz52v";

    /**
     * The instance comes from PopupPresenterHolder, which creates it once when that class loads.
     */
    public static DefaultPopupPresenter getInstance() {
        return PopupPresenterHolder.instance;
    }

    @Override
    public void logInit() {
        Logger.debug(TAG, ByteStrings.decodeWithMiddleKey(new byte[]{}, (byte) -62,
                new byte[]{}));
    }

    /**
     * Empty, so the inherited show() has no visible effect for this presenter.
     */
    @Override
    public void initialize(Context context) {

    }

    @Override
    public void onDialogVisibility(Context context, boolean isShow) {

    }

    /**
     * Nothing is shown; the callback, if one is given, always receives false, and a null callback
     * is skipped.
     */
    @Override
    public void requestShow(Activity activity, PopupCallback callback) {
        Logger.debug(TAG, ByteStrings.decodeWithTrailingKey(new byte[]{},
                new byte[]{}, (byte) -62));
        if (callback != null) {
            callback.onResult(false);
        }
    }

    /**
     * Has no effect here.
     */
    public void onCleared() {

    }

    @Override
    public void dismiss(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onActivityRestarted(Activity activity) {

    }
}
