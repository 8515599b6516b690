package melroRex.sliderModemPointer.async;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files of the disk cache: their names start with the cache's version key.
 */
class PrefixFilenameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(DiskBitmapCache.makeVersionKey(DiskBitmapCache.appContext, DiskBitmapCache.CACHE_VERSION));
    }
}
