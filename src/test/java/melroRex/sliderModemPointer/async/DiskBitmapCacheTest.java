/*
 * Checks that clearing a disk bitmap cache under a name that was never used returns without
 * throwing.
 */
package melroRex.sliderModemPointer.async;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskBitmapCacheTest {

    @Test
    public void cacheThatWasNeverMadeClears() {
        Context context = RuntimeEnvironment.getApplication();
        // There is no assertion: the test passes as long as no exception escapes.
        DiskBitmapCache.clearCache(context, "never made");
    }
}
