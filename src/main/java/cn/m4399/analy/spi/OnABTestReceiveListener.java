package cn.m4399.analy.spi;

/**
 * Receives the value of an A/B test parameter, on the main thread.
 *
 * @param <T> the parameter's value type (that of its default value)
 */
public interface OnABTestReceiveListener<T> {

    /**
     * @param value the experiment's value, or the default when none could be had in time
     */
    void onResult(T value);
}
