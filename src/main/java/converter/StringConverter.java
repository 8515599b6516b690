/*
 * Narrows ValueCallback to a typed converter interface without adding any members.
 */
package converter;

import common.ValueCallback;

public interface StringConverter<T> extends ValueCallback<T>{}
