/*
 * Checks that BitmapCache, whose size limit is in kilobytes, evicts the least recently used entry
 * once the total goes past that limit.
 */
package melroRex.sliderModemPointer.async;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @Test
    public void evictsLeastRecentlyUsedPastSizeInKilobytes() {
        BitmapCache cache = new BitmapCache(8);
        cache.put("a", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)); // 4 kB each
        cache.put("b", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        assertNotNull(cache.get("a"));
        // Reading a made b the least recently used entry, so c's 4 kB brings the total to 12 kB,
        // past the limit of 8, and b is dropped.
        cache.put("c", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("b"));
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("c"));
    }
}
