package menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

/**
 * <p>
 * Helpers that set tooltip text and content description on a {@link SupportMenuItem}.
 * </p>
 */
public final class MenuItemHelper {

    /**
     * <p>
     * Sets the tooltip text.
     * </p>
     *
     * @param item    the menu item.
     * @param tooltip The tooltip text to apply.
     * @return MenuItem object.
     */
    public static MenuItem setTooltipText(SupportMenuItem item, CharSequence tooltip) {
        return item.setTooltipText(tooltip);
    }

    /**
     * <p>
     * Sets the content description.
     * </p>
     *
     * @param item               the menu item.
     * @param contentDescription The content description to apply.
     * @return MenuItem object.
     */
    public static MenuItem setContentDescription(SupportMenuItem item, CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }
}
