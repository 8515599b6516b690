package sdk.core.support.util;

import app.files.FileExpiryPolicy;

import melroRex.logging.core.format.LineFormatter;
import melroRex.logging.core.printer.Printer;
import melroRex.logging.core.printer.file.naming.SessionFileNamer;

import rotation.SizeRotationPolicy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * <p>
 * {@link Printer} that appends each formatted line to the session's log file. On its first line it
 * removes the folder's expired files; before each line it rotates the file once it is past its size.
 * Made by {@link FileLogBuilder}.
 * </p>
 */
public class LogFilePrinter implements Printer {

    private final String folderPath;
    private final SessionFileNamer fileNamer;
    private final String processName;
    private final SizeRotationPolicy rotationPolicy;
    private final FileExpiryPolicy ageFilter;
    private final LineFormatter formatter;
    private File logFile;

    LogFilePrinter(FileLogBuilder builder) {
        folderPath = builder.folderPath;
        fileNamer = builder.fileNamer;
        processName = builder.processName;
        rotationPolicy = builder.rotationPolicy;
        ageFilter = builder.ageFilter;
        formatter = builder.formatter;
    }

    @Override
    public synchronized void println(int level, String tag, String message) {
        if (logFile == null) {
            open();
        }
        if (rotationPolicy.shouldRotate(logFile)) {
            rotationPolicy.rotate(logFile);
        }
        try (Writer writer = new FileWriter(logFile, true)) {
            writer.write(formatter.format(System.currentTimeMillis(), processName, level, tag, message));
            writer.write('\n');
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void open() {
        File folder = new File(folderPath);
        folder.mkdirs();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (ageFilter.accept(file)) {
                    file.delete();
                }
            }
        }
        logFile = new File(folder, fileNamer.getFileName());
    }
}
