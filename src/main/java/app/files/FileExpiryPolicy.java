package app.files;

import java.io.File;

/**
 * <p>
 * Decides whether a file has expired.
 * </p>
 */
public interface FileExpiryPolicy {

    /**
     * <p>
     * Checks whether the file has expired.
     * </p>
     *
     * @param file file to check.
     * @return true if the file is expired.
     */
    boolean accept(File file);
}
