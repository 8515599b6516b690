package melroRex.sliderModemPointer.async;

import android.graphics.Bitmap;

/**
 * Bitmaps kept in memory by key, up to a size in kilobytes; the least recently used go first.
 */
public class BitmapCache {
    private final BitmapLruCache memoryCache;

    public BitmapCache(int maxKilobytes) {
        memoryCache = new BitmapLruCache(this, maxKilobytes);
    }

    public void put(String key, Bitmap bitmap) {
        if (memoryCache.get(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public Bitmap get(String key) {
        return memoryCache.get(key);
    }
}
