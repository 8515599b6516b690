package melroRex.sliderModemPointer.async;

import android.util.LruCache;

/**
 * Values kept in memory up to a total size; when full, the least recently used go first.
 */
class LruMemoryCache<K, V> extends LruCache<K, V> {
    LruMemoryCache(int maxSize) {
        super(maxSize);
    }
}
