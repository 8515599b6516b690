/*
 * Static logging facade. init stores the context, reads or creates a session id in a key-value
 * store, and builds a console printer and a size-rotated file printer under a per-package
 * directory. It starts Logger only when AndroidVersion.isSupported allows it. Every log method
 * returns at once until initialized is true and swallows any exception, so a logging call never
 * throws to its caller. Messages are prefixed with the process id by buildMessage. The appContext
 * that init sets drives the permission check that picks the log directory.
 */
package sdk.core.support.util;

import rotation.SizeRotationPolicy;

import app.buildinfo.StringDecryptor;

import app.files.FileAgeFilter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import melroRex.logging.core.LogConfig;
import melroRex.logging.core.Logger;
import melroRex.logging.core.printer.file.naming.SessionFileNamer;
import melroRex.logging.core.printer.ConsolePrinter;
import melroRex.logging.core.format.LineFormatter;
import melroRex.logging.core.LogConfigBuilder;
import melroRex.sliderModemPointer.core.storage.KeyValueStores;
import melroRex.sliderModemPointer.core.storage.KeyValueStore;

import java.util.Random;

@SuppressLint("SimpleDateFormat")
public final class LogReporter {
    /**
     * init overwrites this public field on every call, even after it has succeeded.
     * hasStoragePermission prefers it over the stored flag whenever it is non-null.
     */
    public static Context appContext = null;
    private static boolean enabled = true;
    private static final boolean DEBUG_MODE = false;
    /**
     * Default level, replaced by the upper-cased argument to init when that argument is non-empty.
     */
    private static String logLevel = StringDecryptor.decryptWithKeyFirst(new byte[]{},
            new byte[]{}, (byte) 0x37);
    /**
     * Comes from the key-value store or is freshly generated in init, and names the log file
     * through SessionFileNamer.
     */
    private static String sessionId = "";
    private static final int MAX_RETRIES = 3;
    /**
     * Counts init attempts, and the count carries across separate init calls. It is not reset on
     * success or on the unsupported-version path.
     */
    private static int retryCount = 0;
    private static final int MAX_LOG_FILES = 10;
    /**
     * The file size limit given to SizeRotationPolicy, together with MAX_LOG_FILES: 10 * 1024 *
     * 1024 = 10,485,760 bytes.
     */
    private static final long MAX_FILE_SIZE = 10 * 1024 * 1024;
    /**
     * Volatile, so a log call on another thread sees the value once init writes it. Every log
     * method checks it first.
     */
    private static volatile boolean initialized;
    /**
     * Answer given by hasStoragePermission only while appContext is null.
     */
    private static boolean storagePermissionGranted = false;
    private LogReporter() {
    }
    /**
     * Puts the current process id between two copies of the same StringDecryptor string.
     */
    private static String processPrefix() {
        return StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x37)
                + Process.myPid()
                + StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x37);
    }
    /**
     * On API 29 and below, the path is the shared external storage root joined to the package name
     * when the permission is held, and the app's internal files directory otherwise. Above API 29,
     * it is the app-specific external files directory joined to the package name. Each join uses a
     * StringDecryptor string.
     */
    private static String getLogDirectory(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return hasStoragePermission()
                    ? Environment.getExternalStorageDirectory().getPath() + StringDecryptor.decryptWithKeyFirst(new byte[]{},
                    new byte[]{}, (byte) 0x37) + context.getPackageName()
                    : context.getFilesDir().getPath();
        } else {
            return context.getExternalFilesDir(null).getAbsolutePath() + StringDecryptor.decryptWithKeyFirst(new byte[]{},
                    new byte[]{}, (byte) 0x37) + context.getPackageName();
        }
    }
    public static void logError(Throwable throwable) {
        try {
            if (!initialized) return;
            // The caller's class name becomes the tag, which relies on the fixed stack depth
            // described in getCallerClassName.
            Logger.error(getCallerClassName(), throwable);
        } catch (Exception ignored) {
        }
    }
    /**
     * Adds a StringDecryptor string to the directory from getLogDirectory. init hands the
     * resulting path to FileLogBuilder.
     */
    public static String getLogFilePath(Context context) {
        return getLogDirectory(context) + StringDecryptor.decryptWithKeyFirst(new byte[]{},
                new byte[]{}, (byte) 0x37);
    }
    public static void init(Context context, String logLevels) {
        appContext = context;
        // appContext is updated before this guard, so a repeat call after success only swaps the
        // context.
        if (initialized) return;
        // Counted before the attempt. In a run of failures the calls see 1, 2, 3 and then 4, and
        // at 4 the count exceeds MAX_RETRIES, resets to 0 and gives up, for four attempts in all.
        retryCount++;
        String logSwitch = logLevels;
        // logLevels must be non-null. An empty string keeps the default level and skips the
        // upper-casing.
        if (!logSwitch.isEmpty()) {
            logSwitch = logSwitch.toUpperCase();
            logLevel = logSwitch;
        }
        if (logSwitch.equals(StringDecryptor.decryptWithByteFirst((byte) 0x37, new byte[]{}, new byte[]{}))) {
            logLevel = StringDecryptor.decrypt(new byte[]{}, (byte) 0x37, new byte[]{});
        }
        if (logSwitch.equals(StringDecryptor.decryptWithByteFirst((byte) 0x37, new byte[]{}, new byte[]{}))) {
            logLevel = StringDecryptor.decryptWithByteFirst((byte) 0x37, new byte[]{}, new byte[]{});
        }
        try {
            LogConfig cfg = new LogConfigBuilder().build();
            // open may return null. Then no id is read or stored, and a new random id is generated
            // on every init.
            KeyValueStore cache = KeyValueStores.open(StringDecryptor.decryptWithByteFirst((byte) 0x37,
                    new byte[]{}, new byte[]{}));
            String sid = null;
            if (cache != null) {
                sid = cache.getString(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                        new byte[]{}, (byte) 0x37), null);
            }
            if (TextUtils.isEmpty(sid)) {
                // nextInt(13) yields 0 to 12, so the id is 3 to 15 characters long. For example, a
                // draw of 9 gives 12 characters.
                sessionId = randomString(new Random().nextInt(13) + 3);
                if (cache != null) cache.putString(StringDecryptor.decryptWithKeyFirst(new byte[]{},
                        new byte[]{}, (byte) 0x37), sessionId);
            } else {
                sessionId = sid;
            }
            String filePath = getLogFilePath(context);
            ConsolePrinter console = new ConsolePrinter(true);
            LogFilePrinter printer = new FileLogBuilder(filePath)
                    .fileNamer(new SessionFileNamer(sessionId))
                    .processName(context.getPackageName())
                    .rotationPolicy(new SizeRotationPolicy(MAX_FILE_SIZE, MAX_LOG_FILES) {
                        @Override
                        public String backupFileName(String logfilePath, int index) {
                            return logfilePath + StringDecryptor.decryptWithByteFirst((byte) -26, new byte[]{}, new byte[]{}) + index;
                        }
                    })
                    .ageFilter(new FileAgeFilter(3 * 24 * 60 * 60 * 1000L))
                    .formatter(new LineFormatter())
                    .build();
            // On an unsupported version, Logger is not started and no exception is raised, so no
            // retry happens. Every log call stays a no-op until a later init succeeds.
            if (AndroidVersion.isSupported(context)) {
                Logger.init(cfg, console, printer);
                initialized = true;
            } else {
                initialized = false;
            }
        } catch (Exception e) {
            // 失败后重试，超过次数上限则重置计数并放弃
            if (retryCount > MAX_RETRIES) {
                retryCount = 0;
                return;
            }
            // The recursive call passes the already upper-cased logSwitch, so the level steps give
            // the same result on each retry.
            initialized = false;
            init(context, logSwitch);
        }
    }
    /**
     * Lets a caller supply the permission answer while appContext is still null.
     */
    public static void setStoragePermissionGranted(boolean granted) {
        storagePermissionGranted = granted;
    }
    /**
     * Checks a permission named by a StringDecryptor string against appContext. Without a context,
     * it returns the flag set through setStoragePermissionGranted.
     */
    public static boolean hasStoragePermission() {
        if (appContext != null) {
            return ContextCompat.checkSelfPermission(appContext,
                    StringDecryptor.decryptWithKeyFirst(new byte[]{},
                            new byte[]{}, (byte) 0x37)) == PackageManager.PERMISSION_GRANTED;
        }
        return storagePermissionGranted;
    }
    public static Context getAppContext() {
        return appContext;
    }
    /**
     * Each message-only overload adds the process id prefix through buildMessage before passing
     * the text to the matching Logger level.
     */
    public static void logWarning(String message) {
        try {
            if (!initialized) return;
            Logger.warn(buildMessage(message));
        } catch (Exception ignored) {
        }
    }
    private static String getCallerClassName() {
        // 栈中第 4 帧为调用日志方法的类
        return Thread.currentThread().getStackTrace()[4].getClassName();
    }
    public static void logDebug(String message) {
        try {
            if (!initialized) return;
            Logger.debug(buildMessage(message));
        } catch (Exception ignored) {
        }
    }
    public static void logError(String message) {
        try {
            if (!initialized) return;
            Logger.error(buildMessage(message));
        } catch (Exception ignored) {
        }
    }
    public static void logInfo(String message) {
        try {
            if (!initialized) return;
            Logger.info(buildMessage(message));
        } catch (Exception ignored) {
        }
    }
    public static void logVerbose(String message) {
        try {
            if (!initialized) return;
            Logger.verbose(buildMessage(message));
        } catch (Exception ignored) {
        }
    }
    public static void logVerbose(String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.verbose(buildMessage(message), throwable);
        } catch (Exception ignored) {
        }
    }
    public static void logError(String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.error(buildMessage(message), throwable);
        } catch (Exception ignored) {
        }
    }
    public static void logInfo(String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.info(buildMessage(message), throwable);
        } catch (Exception ignored) {
        }
    }
    public static void logWarning(String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.warn(buildMessage(message), throwable);
        } catch (Exception ignored) {
        }
    }
    public static void logDebug(String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.debug(buildMessage(message), throwable);
        } catch (Exception ignored) {
        }
    }
    /**
     * The message is placed after a StringDecryptor string, the process id and a second
     * StringDecryptor string.
     */
    private static String buildMessage(String message) {
        return StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x37)
                + Process.myPid() + StringDecryptor.decrypt(new byte[]{}, (byte) 0x37,
                new byte[]{}) + message;
    }
    /**
     * Uses the same prefix as the one-argument form, then the tag, two spaces and the message. For
     * example, tag "Net" and message "ok" end in "Net  ok".
     */
    private static String buildMessage(String tag, String message) {
        return StringDecryptor.decryptWithKeyFirst(new byte[]{}, new byte[]{}, (byte) 0x37)
                + Process.myPid() + StringDecryptor.decrypt(new byte[]{}, (byte) 0x37,
                new byte[]{}) + tag + "  " + message;
    }
    /**
     * The tag overloads format through the two-argument buildMessage and otherwise behave like the
     * message-only ones: silent before init and exception-free.
     */
    public static void logDebug(String tag, String message) {
        try {
            if (!initialized) return;
            Logger.debug(buildMessage(tag, message));
        } catch (Exception ignored) {
        }
    }
    public static void logInfo(String tag, String message) {
        try {
            if (!initialized) return;
            Logger.info(buildMessage(tag, message));
        } catch (Exception ignored) {
        }
    }
    public static void logWarning(String tag, String message) {
        try {
            if (!initialized) return;
            Logger.warn(buildMessage(tag, message));
        } catch (Exception ignored) {
        }
    }
    public static void logError(String tag, String message) {
        try {
            if (!initialized) return;
            Logger.error(buildMessage(tag, message));
        } catch (Exception ignored) {
        }
    }
    public static void logVerbose(String tag, String message) {
        try {
            if (!initialized) return;
            Logger.verbose(buildMessage(tag, message));
        } catch (Exception ignored) {
        }
    }
    public static void logDebug(String tag, String message, Throwable throwable){
        try {
            if (!initialized) return;
            Logger.debug(buildMessage(tag, message), throwable);
        } catch (Exception ignored) {
        }
    }
    public static void logInfo(String tag, String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.info(buildMessage(tag, message), throwable);
        } catch (Exception ignored) {
        }
    }
    public static void logWarning(String tag, String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.warn(buildMessage(tag, message), throwable);
        } catch (Exception ignored) {
        }
    }
    /**
     * The throwable goes to Logger alongside the formatted text, so its stack trace is logged at
     * the error level.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.error(buildMessage(tag, message), throwable);
        } catch (Exception ignored) {
        }
    }
    public static void logVerbose(String tag, String message, Throwable throwable) {
        try {
            if (!initialized) return;
            Logger.verbose(buildMessage(tag, message), throwable);
        } catch (Exception ignored) {
        }
    }
    /**
     * Draws characters from a StringDecryptor table, which must hold at least 62 characters or
     * charAt throws. A new Random is created on each call, and a length of 0 returns an empty
     * string.
     */
    public static String randomString(int length) {
        String base = StringDecryptor.decrypt(new byte[]{}, (byte) 0x37, new byte[]{});
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 从字符表的前 62 个字符中随机选取
            int number = random.nextInt(62);
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
