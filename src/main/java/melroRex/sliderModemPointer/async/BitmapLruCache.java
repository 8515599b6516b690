/*
 * Sizes the bitmaps held in an LRU memory cache keyed by String, measured in kilobytes, and keeps
 * the BitmapCache it was built with.
 */
package melroRex.sliderModemPointer.async;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;

import sdk.core.support.util.AndroidVersion;

class BitmapLruCache extends LruMemoryCache<String, Bitmap> {

    final BitmapCache bitmapCache;

    BitmapLruCache(BitmapCache bitmapCache, int maxSize) {
        super(maxSize);
        this.bitmapCache = bitmapCache;
    }

    /**
     * Integer division rounds down. A 100x100 ARGB_8888 bitmap is 40000 bytes, so it counts as 39,
     * and a bitmap under 1024 bytes counts as 0. Before Honeycomb the byte count is computed as
     * rowBytes times height.
     */
    @SuppressLint("NewApi")
    @Override
    protected int sizeOf(String key, Bitmap value) {
        super.sizeOf(key, value);

        // The new
        // {@link android.graphics.Bitmap#getByteCount()} method is not
        // available
        // on older platforms.
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.HONEYCOMB)
            return value.getRowBytes() * value.getHeight() / 1024;
        else
            return value.getByteCount() / 1024; // in kilobytes
    }
}
