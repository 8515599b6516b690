package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * <p>
 * Formats throwables for logs: the throwable, its stack and its causes.
 * </p>
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String format(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
