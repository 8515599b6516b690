package melroRex.logging.core;

/**
 * <p>
 * Settings of the {@link Logger}: the tag its lines carry. Made by {@link LogConfigBuilder}.
 * </p>
 */
public class LogConfig {

    final String tag;

    LogConfig(String tag) {
        this.tag = tag;
    }
}
