/*
 * Checks that MenuItemHelper's tooltip and content-description setters reach a framework MenuItem
 * when they are handed a SupportMenuItem that forwards every call to it.
 */
package menu;

import static org.junit.Assert.assertEquals;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.internal.view.SupportMenuItem;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuItemHelperTest {

    @Test
    public void setsTooltipAndDescriptionOnItem() {
        // A PopupMenu gives a real framework menu under Robolectric, so the item can hold and
        // return a tooltip and a description.
        MenuItem real = new PopupMenu(RuntimeEnvironment.getApplication(), new View(RuntimeEnvironment.getApplication()))
                .getMenu().add("item");
        // a SupportMenuItem over a framework item: its calls go to the item
        SupportMenuItem item = (SupportMenuItem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SupportMenuItem.class}, (proxy, method, args) -> method.invoke(real, args));
        MenuItemHelper.setTooltipText(item, "tip");
        MenuItemHelper.setContentDescription(item, "desc");
        // Reading both values back from the wrapped item shows that the helper set them through
        // the item's own methods.
        assertEquals("tip", real.getTooltipText());
        assertEquals("desc", real.getContentDescription());
    }
}
