package app.callback;

/**
 * Turns one value into its log text; the formatters and converters of the logging setup share
 * this shape.
 *
 * @param <T> the type of value formatted
 */
public interface Formatter<T> {

    String format(T data);
}
