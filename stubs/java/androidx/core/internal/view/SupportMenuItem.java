/*
 * Stand-in for androidx.core's SupportMenuItem (androidx.core is served only as an AAR): only the
 * members that the project calls, each setting the item's own property.
 */
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {

    default MenuItem setTooltipText_2(CharSequence tooltipText) {
        return setTooltipText(tooltipText);
    }

    default MenuItem setContentDescription_2(CharSequence contentDescription) {
        return setContentDescription(contentDescription);
    }
}
