package melroRex.logging.core.printer.file.naming;

/**
 * <p>
 * Names the log file after the session, so that a session's lines share one file.
 * </p>
 */
public class SessionFileNamer {

    private final String sessionId;

    public SessionFileNamer(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFileName() {
        return sessionId;
    }
}
