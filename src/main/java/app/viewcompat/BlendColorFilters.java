/*
 * Builds a BlendModeColorFilter from a color int and a blend mode; that platform class exists only
 * on API 29 and above.
 */
package app.viewcompat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendColorFilters {

    public static BlendModeColorFilter create(final int color, final BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
