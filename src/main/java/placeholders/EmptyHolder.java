package placeholders;

/**
 * <p>
 * Empty placeholder.
 * </p>
 */
public final class EmptyHolder {
}
