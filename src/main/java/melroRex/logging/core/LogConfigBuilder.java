package melroRex.logging.core;

/**
 * <p>
 * Builds a {@link LogConfig}; lines are tagged {@link #DEFAULT_TAG} unless told otherwise.
 * </p>
 */
public class LogConfigBuilder {

    static final String DEFAULT_TAG = "LOG";

    private String tag = DEFAULT_TAG;

    public LogConfig build() {
        return new LogConfig(tag);
    }
}
