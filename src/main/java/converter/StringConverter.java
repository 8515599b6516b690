package converter;

import callback.ValueCallback;

public interface StringConverter<T> extends ValueCallback<T>{}
