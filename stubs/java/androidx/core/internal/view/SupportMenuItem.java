/*
 * Stand-in for androidx.core's SupportMenuItem (androidx.core is served only as an AAR): the
 * project calls only members that MenuItem already has.
 */
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
