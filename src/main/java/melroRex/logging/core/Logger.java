/*
 * Static front end for logging. init stores the config and the printers, and every level method
 * funnels into println with its android.util.Log priority. println appends a throwable's stack
 * trace and hands the line to each printer in array order.
 */
package melroRex.logging.core;

import android.util.Log;

import melroRex.logging.core.printer.Printer;

/**
 * <p>
 * Hands each log line, under the tag of its {@link LogConfig}, to every printer given at {@link #init}.
 * A throwable's stack trace follows the message.
 * </p>
 */
public final class Logger {

    private static LogConfig config;
    /**
     * Starts empty, so lines logged before init reach no printer and the still-null config is
     * never read.
     */
    private static Printer[] printers = new Printer[0];

    private Logger() {
    }

    /**
     * Keeps the given array as it is. Logging with at least one printer needs a non-null config,
     * since each printer is passed config.tag.
     */
    public static void init(LogConfig logConfig, Printer... logPrinters) {
        config = logConfig;
        printers = logPrinters;
    }

    public static void verbose(String message) {
        println(Log.VERBOSE, message, null);
    }

    public static void verbose(String message, Throwable throwable) {
        println(Log.VERBOSE, message, throwable);
    }

    public static void debug(String message) {
        println(Log.DEBUG, message, null);
    }

    public static void debug(String message, Throwable throwable) {
        println(Log.DEBUG, message, throwable);
    }

    public static void info(String message) {
        println(Log.INFO, message, null);
    }

    public static void info(String message, Throwable throwable) {
        println(Log.INFO, message, throwable);
    }

    public static void warn(String message) {
        println(Log.WARN, message, null);
    }

    public static void warn(String message, Throwable throwable) {
        println(Log.WARN, message, throwable);
    }

    public static void error(String message) {
        println(Log.ERROR, message, null);
    }

    public static void error(String message, Throwable throwable) {
        println(Log.ERROR, message, throwable);
    }

    private static void println(int level, String message, Throwable throwable) {
        if (throwable != null) {
            // The trace follows on a new line, so "failed" with an exception becomes "failed", a
            // line break, then the trace text.
            message = message + '\n' + Log.getStackTraceString(throwable);
        }
        for (Printer printer : printers) {
            printer.println(level, config.tag, message);
        }
    }
}
