/*
 * Holds a non-null value as a Glide resource that frees nothing on recycle and always reports a
 * size of 1.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
    protected final T value;

    public SimpleResource(T value) {
        // A null value fails here at construction, so get never returns null.
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public void recycle() {}

    @Override
    public Class<T> getResourceClass() {
        // Returns the runtime class of the value, which may be a subclass of T.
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
