package app.files;

import java.io.File;

/**
 * {@link FileExpiryPolicy} under which no file ever expires.
 */
public class NeverExpiredPolicy implements FileExpiryPolicy {

    @Override
    public boolean accept(File file) {
        return false;
    }
}
