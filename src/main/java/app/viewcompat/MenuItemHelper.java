/*
 * Static helpers that set tooltip text or a content description on a support menu item. Each one
 * returns whatever the item's own setter returns, so the result can be used for chained calls.
 */
package app.viewcompat;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemHelper {

    @NonNull
    public static MenuItem applyTooltip(final SupportMenuItem item, @Nullable final CharSequence charSequence) {
        // A null argument is passed to the item's setter as it is; what null means is left to the
        // setter.
        return item.setTooltipText(charSequence);
    }

    @NonNull
    public static MenuItem applyContentDescription(final SupportMenuItem item, @Nullable final CharSequence charSequence) {
        // Delegates directly, like applyTooltip; the returned item comes from the setter, not from
        // this helper.
        return item.setContentDescription(charSequence);
    }
}
