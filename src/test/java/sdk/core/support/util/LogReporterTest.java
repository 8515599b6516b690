/*
 * Checks LogReporter's start-up and file logging under Robolectric. Before each test, its static
 * state is reset through reflection; a test then stores a session id in the key-value store
 * LogReporter reads, or leaves it empty, calls init and logs. The checks cover the log file named
 * after the session id in the folder from getLogFilePath, the console lines under tag "LOG", a
 * retry after a failed start, rotation of an oversized file into a numbered backup, and removal of
 * files older than three days.
 */
package sdk.core.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Process;
import android.util.Log;

import app.buildinfo.StringDecryptor;

import melroRex.sliderModemPointer.core.storage.KeyValueStore;
import melroRex.sliderModemPointer.core.storage.KeyValueStores;
import melroRex.sliderModemPointer.support.logging.EventLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {

    /**
     * 86,400,000 ms; used to back-date files by 2 and 4 days.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        LogReporter.appContext = context;
        // LogReporter keeps its state in statics, which outlive a test: each test is a fresh start.
        Field initialized = LogReporter.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // retryCount is zeroed too, so each test's retries start from none even when an earlier
        // test used some up.
        Field retryCount = LogReporter.class.getDeclaredField("retryCount");
        retryCount.setAccessible(true);
        retryCount.set(null, 0);
    }

    // The store and key LogReporter keeps the session id under (hidden strings, named as it names them).
    private static KeyValueStore sessionStore() {
        return KeyValueStores.open(StringDecryptor.decryptWithByteFirst((byte) 0x37, new byte[]{}, new byte[]{}));
    }

    private static String sessionKey() {
        return StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x37);
    }

    /**
     * LogReporter names each session's log file after the session id, inside its log folder.
     */
    private File logFile(String sessionId) {
        return new File(LogReporter.getLogFilePath(context), sessionId);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void firstStartWithoutStoredSessionEndsUninitialised() {
        // The session id's alphabet is a hidden string: randomString fails, and the retries give up.
        LogReporter.init(context, "");
        LogReporter.logInfo("tag", "lost");

        // A failed start stores no session id, creates no log folder and writes nothing to the
        // console, so the message logged after it is dropped.
        assertNull(sessionStore().getString(sessionKey(), null));
        assertFalse(new File(LogReporter.getLogFilePath(context)).exists());
        assertTrue(ShadowLog.getLogsForTag("LOG").isEmpty());
    }

    @Test
    public void secondStartLogsUnderStoredSessionToConsoleAndFile() throws Exception {
        // With a session id already stored, init uses it and the log file is named "s3ssion".
        sessionStore().putString(sessionKey(), "s3ssion");
        LogReporter.init(context, "");
        // Logging through EventLogger ends up in the same file and console as LogReporter's own
        // calls.
        EventLogger.logDebug("paGlobal", "shown");
        LogReporter.logError("Billing", "failed", new IllegalStateException("boom"));

        String pid = String.valueOf(Process.myPid());
        String file = read(logFile("s3ssion"));
        // A file line reads: the app's package, the level letter, "/LOG: ", the process id written
        // straight before the tag, two spaces, then the message.
        assertTrue(file, file.contains(" com.example.sampleapp D/LOG: " + pid + "paGlobal  shown\n"));
        // An error line is followed by the exception's toString on the next line.
        assertTrue(file, file.contains(" com.example.sampleapp E/LOG: " + pid
                + "Billing  failed\njava.lang.IllegalStateException: boom\n"));
        // The console gets the first entry as a DEBUG line holding only pid, tag and message,
        // without the package and level prefix the file line has.
        ShadowLog.LogItem console = ShadowLog.getLogsForTag("LOG").get(0);
        assertEquals(Log.DEBUG, console.type);
        assertEquals(pid + "paGlobal  shown", console.msg);
    }

    @Test
    public void startThatFailsOnceLogsAfterItsRetry() throws Exception {
        sessionStore().putString(sessionKey(), "retry");
        // external storage is not there at the first try, and is at the retry
        Context storageLate = new ContextWrapper(context) {
            boolean asked;

            @Override
            public File getExternalFilesDir(String type) {
                // Only the first call gets null; every later one gets the real folder.
                if (asked) return super.getExternalFilesDir(type);
                asked = true;
                return null;
            }
        };
        // The first start fails on the missing storage and the retry succeeds, so the message
        // logged next is kept; the file is found through the plain context, which resolves to the
        // same folder.
        LogReporter.init(storageLate, "");
        LogReporter.logInfo("tag", "kept");

        assertTrue(read(logFile("retry")).endsWith("tag  kept\n"));
    }

    @Test
    public void logFileRotatesPastItsSizeIntoNumberedBackup() throws Exception {
        sessionStore().putString(sessionKey(), "rot");
        LogReporter.init(context, "");
        // 10 × 1024 × 1024 = 10,485,760 characters in one message, large enough to make the file
        // rotate.
        char[] big = new char[10 * 1024 * 1024];
        Arrays.fill(big, 'x');
        LogReporter.logInfo("tag", new String(big));
        LogReporter.logInfo("tag", "after");

        File log = logFile("rot");
        // The backup's name is the log path followed by a suffix that LogReporter builds and the
        // number 1.
        File backup = new File(log.getPath()
                + StringDecryptor.decryptWithByteFirst((byte) -26, new byte[]{}, new byte[]{}) + 1);
        // The backup holds the big message plus its line prefix, so it is longer than 10,485,760
        // bytes, while the live file holds only the short line written afterwards.
        assertTrue(backup.length() > big.length);
        assertTrue(read(log).endsWith("tag  after\n"));
        assertTrue(log.length() < 200);
    }

    @Test
    public void filesOlderThanThreeDaysRemovedWhenLoggingStarts() throws Exception {
        sessionStore().putString(sessionKey(), "age");
        File folder = new File(LogReporter.getLogFilePath(context));
        folder.mkdirs();
        File old = new File(folder, "old");
        File recent = new File(folder, "recent");
        old.createNewFile();
        recent.createNewFile();
        // Four days old is past the three-day limit and two days old is within it, so only "old"
        // should go.
        old.setLastModified(System.currentTimeMillis() - 4 * DAY);
        recent.setLastModified(System.currentTimeMillis() - 2 * DAY);

        LogReporter.init(context, "");
        // The old file is gone by the time the first message is logged; the test does not tell
        // whether init or logInfo removes it.
        LogReporter.logInfo("tag", "started");

        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertTrue(logFile("age").exists());
    }
}
