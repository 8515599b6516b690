package melroRex.logging.core.format;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>
 * Formats one line of the log file: time, process, level letter, tag and message.
 * </p>
 */
public class LineFormatter {

    private static final String LEVELS = "VDIWE";

    public String format(long timeMillis, String process, int level, String tag, String message) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis))
                + ' ' + process + ' ' + LEVELS.charAt(level - Log.VERBOSE) + '/' + tag + ": " + message;
    }
}
