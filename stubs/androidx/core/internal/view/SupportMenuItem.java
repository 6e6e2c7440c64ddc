package androidx.core.internal.view;

import android.view.MenuItem;

/**
 * Stand-in for androidx core's SupportMenuItem (served only as an AAR): a MenuItem whose
 * implementations must keep the tooltip and content description they are given.
 */
public interface SupportMenuItem extends MenuItem {

    @Override
    SupportMenuItem setContentDescription(CharSequence contentDescription);

    @Override
    SupportMenuItem setTooltipText(CharSequence tooltipText);
}
