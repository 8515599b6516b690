package app.callbacks;

import common.ValueCallback;

/**
 * <p>
 * {@link ValueCallback} specialised for strings.
 * </p>
 */
public interface StringHandler extends ValueCallback<String> {
}
