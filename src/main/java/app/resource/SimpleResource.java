package app.resource;

import h2.v_2;

import y2.k_2;

/**
 * Holds one value that is never replaced; the size always reports as 1, whatever the value is.
 */
public class SimpleResource<T> implements v_2<T> {
    protected final T value;

    public SimpleResource(T value) {
        this.value = k_2.d(value);
    }

    @Override
    public void a() {}

    @Override
    public Class<T> c() {
        // Uses the runtime class of the wrapped value, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
