package app.bundlekey;

import app.callback.Formatter;

/**
 * Narrows Formatter for these key converters and adds no methods.
 */
public interface Converter<T> extends Formatter<T> {
}
