package melroRex.logging.core.printer;

/**
 * <p>
 * Writes one log line somewhere (the console, a file).
 * </p>
 */
public interface Printer {

    /**
     * @param level   priority of the line, as in {@link android.util.Log}.
     * @param tag     tag of the line.
     * @param message text of the line.
     */
    void println(int level, String tag, String message);
}
