package melroRex.logging.core.printer;

import android.util.Log;

/**
 * <p>
 * {@link Printer} that writes each line to the console (logcat), when enabled.
 * </p>
 */
public class ConsolePrinter implements Printer {

    private final boolean enabled;

    public ConsolePrinter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void println(int level, String tag, String message) {
        if (enabled) {
            Log.println(level, tag, message);
        }
    }
}
