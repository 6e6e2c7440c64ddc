package androidx.core.text;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Stand-in for androidx core's TextUtilsCompat (served only as an AAR): the layout direction of a
 * locale, as the platform gives it.
 */
public final class TextUtilsCompat {

    private TextUtilsCompat() {
    }

    /** {@code View.LAYOUT_DIRECTION_RTL} for right-to-left locales, else {@code LAYOUT_DIRECTION_LTR}. */
    public static int getLayoutDirectionFromLocale(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
