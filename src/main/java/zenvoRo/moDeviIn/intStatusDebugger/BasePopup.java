/*
 * Base class for popups that are driven by activity lifecycle callbacks. Subclasses supply
 * initialize, requestShow and dismiss. The inherited lifecycle hooks do nothing unless a subclass
 * overrides them. showPopup builds one PopupWindow from the popup_window layout and centres it
 * over a full-screen RelativeLayout added to the given activity. Both views live in fields, so
 * they are reused across calls until the popup is dismissed or the activity changes.
 */
package zenvoRo.moDeviIn.intStatusDebugger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import priveTro.ByteStrings;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.moDeviIn.gp6fxe.crypto.ActivityCallback;
import zenvoRo.moDeviIn.gp6fxe.crypto.DeviceUtils;

import resources.R;

public abstract class BasePopup implements ActivityCallback {

    static final int DELAY_MS = 4000;
    private static final String TAG = "zenvoRo.moDeviIn.intStatusDebugger.dereferenceComputer";
    /**
     * Built once and reused; each dismiss handler sets it back to null, so the next showPopup
     * builds a new window.
     */
    PopupWindow popupWindow;
    /**
     * Anchor view for showAtLocation, tied to the activity that created it.
     */
    RelativeLayout container;

    /**
     * The only check made here is that the device has network access.
     */
    public boolean canShow(Context context) {
        return DeviceUtils.isNetworkAvailable(context);
    }

    public abstract void initialize(Context context);

    /**
     * Only runs initialize; any actual display is left to the subclass.
     */
    public void show(Context context, Activity activity) {
        initialize(context);
    }

    public abstract void requestShow(Activity activity, PopupCallback callback);

    public abstract void dismiss(Activity activity);

    public void onDialogVisibility(Context context, boolean isShow) {

    }

    public void logInit() {
        Logger.debug(TAG, ByteStrings.decodeWithLeadingKey((byte) 93,
                new byte[]{}, new byte[]{}));
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityAttached(Activity activity) {
    }

    public void onActivityRestarted(Activity activity) {
    }

    @Override
    public void onActivity(Activity activity) {
    }

    /**
     * A null activity is logged and ignored.
     */
    public void showPopup(Activity activity) {
        Logger.debug(TAG, ByteStrings.decodeWithTrailingKey(new byte[]{}, new byte[]{},
                (byte) 93));
        if (activity == null) {
            Logger.error(TAG, ByteStrings.decodeWithTrailingKey(new byte[]{},
                    new byte[]{}, (byte) 93));
            return;
        }
        // A fresh view is inflated on every call, but it is wired up only when no window exists
        // yet.
        final View popup = activity.getLayoutInflater().inflate(R.layout.popup_window, null);
        // Tapping either the root layout or the close button dismisses the window and clears the
        // field.
        if (popupWindow == null) {
            final RelativeLayout layout = popup.findViewById(R.id.popup_root);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            Button button = popup.findViewById(R.id.close_button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            // The window is focusable, so it takes input while shown.
            popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The anchor is rebuilt when the activity changes, so the popup is anchored in the current
        // activity's window and not in one from an earlier activity.
        if (container == null || container.getContext() != activity) {
            container = new RelativeLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Touches outside are not made to dismiss the window; only the root tap or the close
        // button closes it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityNewIntent(Activity activity, Intent intent) {
    }

    public void onBackPressed() {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    public void onActivityDetached(Activity activity) {
    }

    public void onTrimMemory(int level) {
    }

    public static native void priveTro();

    public static native boolean ZJ3qId8pIdbjc(boolean z);
}
