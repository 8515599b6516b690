package GalsaTra;

import common.ValueCallback;

/**
 * <p>
 * {@link ValueCallback} specialised for throwables.
 * </p>
 */
public interface ThrowableHandler extends ValueCallback<Throwable> {
}
