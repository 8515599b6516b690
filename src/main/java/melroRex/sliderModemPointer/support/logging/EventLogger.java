/*
 * Static pass-throughs that hand each tag and message unchanged to LogReporter at verbose, debug
 * or info level; the private constructor stops the class from being instantiated.
 */
package melroRex.sliderModemPointer.support.logging;

import sdk.core.support.util.LogReporter;

/**
 * <p>
 * Logs tagged events through {@link LogReporter}.
 * </p>
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void logVerbose(String tag, String message) {
        LogReporter.logVerbose(tag, message);
    }

    public static void logDebug(String tag, String message) {
        LogReporter.logDebug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        LogReporter.logInfo(tag, message);
    }
}
