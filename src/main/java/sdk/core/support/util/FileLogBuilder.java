/*
 * Collects a LogFilePrinter's settings through chained setters, each of which returns the same
 * builder. On build, the builder hands itself to the printer's constructor, which copies every
 * field. Only the folder path is required up front; the age filter starts as NeverExpiredPolicy,
 * and the other settings stay null unless they are set.
 */
package sdk.core.support.util;

import app.files.FileExpiryPolicy;
import app.files.NeverExpiredPolicy;

import melroRex.logging.core.format.LineFormatter;
import melroRex.logging.core.printer.file.naming.SessionFileNamer;

import rotation.SizeRotationPolicy;

/**
 * <p>
 * Builds a {@link LogFilePrinter} writing into the given folder.
 * </p>
 */
public class FileLogBuilder {

    final String folderPath;
    SessionFileNamer fileNamer;
    String processName;
    SizeRotationPolicy rotationPolicy;
    FileExpiryPolicy ageFilter = new NeverExpiredPolicy();
    LineFormatter formatter;

    public FileLogBuilder(String folderPath) {
        this.folderPath = folderPath;
    }

    public FileLogBuilder fileNamer(SessionFileNamer fileNamer) {
        this.fileNamer = fileNamer;
        return this;
    }

    /**
     * @param processName name of the writing process (the app's package), shown in each line.
     */
    public FileLogBuilder processName(String processName) {
        this.processName = processName;
        return this;
    }

    public FileLogBuilder rotationPolicy(SizeRotationPolicy rotationPolicy) {
        this.rotationPolicy = rotationPolicy;
        return this;
    }

    public FileLogBuilder ageFilter(FileExpiryPolicy ageFilter) {
        this.ageFilter = ageFilter;
        return this;
    }

    public FileLogBuilder formatter(LineFormatter formatter) {
        this.formatter = formatter;
        return this;
    }

    /**
     * The printer calls the file namer, rotation policy and formatter on its first line, so these
     * three need to be set before build.
     */
    public LogFilePrinter build() {
        return new LogFilePrinter(this);
    }
}
