/*
 * Static helpers that turn dp and sp sizes into whole pixels using a context's display metrics,
 * and read an activity's screen width and height in pixels.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

/** Unit conversions and screen size for the ad layouts and widgets. */
public final class AdDisplayUtil {

    private AdDisplayUtil() {
    }

    /**
     * applyDimension returns a float, and Math.round gives the nearest whole pixel; for example,
     * 1.5 dp at density 1.0 is 1.5 and becomes 2 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
