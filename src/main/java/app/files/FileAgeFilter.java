package app.files;

import java.io.File;

/**
 * <p>
 * {@link FileExpiryPolicy} that treats files older than a given age in milliseconds as expired.
 * </p>
 */
public class FileAgeFilter implements FileExpiryPolicy {

    private long maxAgeMillis;

    public FileAgeFilter(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean accept(File file) {
        return System.currentTimeMillis() - file.lastModified() > maxAgeMillis;
    }
}
