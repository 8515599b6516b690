package rotation;

import java.io.File;

/**
 * <p>
 * Rotates a log file once it has grown past a size: the file becomes backup 1, each backup moves
 * one number up, and no more than the given count of backups is kept.
 * </p>
 */
public class SizeRotationPolicy {

    private final long maxSize;
    private final int maxBackupCount;

    public SizeRotationPolicy(long maxSize, int maxBackupCount) {
        this.maxSize = maxSize;
        this.maxBackupCount = maxBackupCount;
    }

    public boolean shouldRotate(File logFile) {
        return logFile.length() > maxSize;
    }

    public String backupFileName(String logfilePath, int index) {
        return logfilePath + '.' + index;
    }

    public void rotate(File logFile) {
        String path = logFile.getPath();
        new File(backupFileName(path, maxBackupCount)).delete();
        for (int i = maxBackupCount - 1; i > 0; i--) {
            File backup = new File(backupFileName(path, i));
            if (backup.exists()) {
                backup.renameTo(new File(backupFileName(path, i + 1)));
            }
        }
        logFile.renameTo(new File(backupFileName(path, 1)));
    }
}
