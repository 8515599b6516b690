package common;

/**
 * <p>
 * Turns a value into a string. Implementations override one of the two names; each calls the other.
 * </p>
 */
public interface ValueCallback<T> {

    default String accept(T value) {
        return convert(value);
    }

    default String convert(T value) {
        return accept(value);
    }
}
