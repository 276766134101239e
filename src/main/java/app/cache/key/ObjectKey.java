package app.cache.key;

import option.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * A simple {@link Key} implementation for inserting arbitrary data into the disk cache
 * key.
 */
public final class ObjectKey implements Key {
    private final Object object;

    /**
     * Creates a new {@link Key} that uses an {@link Object} to update disk cache keys.
     *
     * @param object The data to disk cache key data with, must not be null.
     */
    public ObjectKey(Object object) {
        // Null is rejected up front so equals, hashCode and toString can use object without
        // checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only toString() feeds the disk key, so objects with equal strings share a disk entry
        // even when equals() differs.
        messageDigest.update(object.toString().getBytes(charset));
    }
}
