package app.bundlekey;

import app.callback.Callback2;

/**
 * Narrows Callback2 for these key converters and adds no methods.
 */
public interface Converter<T> extends Callback2<T> {
}
