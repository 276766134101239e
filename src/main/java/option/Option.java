package option;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * Identity rests on the key string alone. equals and hashCode ignore the default value and the
 * updater, so Options with the same key are interchangeable as map keys.
 */
public final class Option<T> {
    private final T value;
    private final String key;
    /**
     * This is filled in lazily. If threads race, each computes equal bytes, so only the first call
     * does any work.
     */
    private volatile byte[] keyBytes;
    private final CacheKeyUpdater<T> updater;

    /**
     * An interface for optionally updating an object used as part of a disk cache key with the
     * content of the cacheKeyBytes key.
     */
    public interface CacheKeyUpdater<T> {
        /**
         * Updates the given {@link java.security.MessageDigest} with the content of {@code cacheKeyBytes} and the
         * given object, or does nothing.
         *
         * <p>It is always safe to do nothing and return, but there are several reasons to update the
         * digest with this object. <ol> <li>This object is used in your {@link Key} and
         * including it in the digest will prevent {@link Key} collisions. <li>This object is
         * used in your Key and excluding it from the digest will intentionally break or override
         * caching. </ol>
         *
         * @param cacheKeyBytes The bytes to use as part of the digest in addition to the object.
         * @param object        The object of type T.
         * @param messageDigest A {@link MessageDigest} to update with the content of the given
         *                      objects.
         */
        void update(byte[] cacheKeyBytes, T object, MessageDigest messageDigest);
    }

    private Option(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = defaultValue;
        this.updater = Preconditions.checkNotNull(cacheKeyUpdater);
    }

    /**
     * These are the key's UTF-8 bytes, computed once and reused for every digest update.
     */
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.charset);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * Returns a new Option for the given key.
     */
    public static <T> Option<T> of(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
        return new Option<>(key, defaultValue, cacheKeyUpdater);
    }

    /**
     * One shared updater serves every type. The unchecked cast is harmless because it never
     * touches the object or the digest.
     */
    private static final CacheKeyUpdater<Object> NO_OP_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] cacheKeyBytes, Object object, MessageDigest messageDigest) {
        }
    };

    @SuppressWarnings("unchecked")
    private static <T> CacheKeyUpdater<T> getNoOpUpdater() {
        return (CacheKeyUpdater<T>) NO_OP_UPDATER;
    }

    /**
     * Returns a new Option for the given key without a default value.
     *
     * @param key The key.
     */
    public static <T> Option<T> ofKey(String key) {
        // The default value is null, so Options.get returns null until a value is set.
        return new Option<>(key, null, Option.<T>getNoOpUpdater());
    }

    public static <T> Option<T> ofKeyValue(String key, T value) {
        return new Option<>(key, value, Option.<T>getNoOpUpdater());
    }

    public T getValue() {
        return value;
    }

    /**
     * The value is handed to the updater together with the key bytes. With the no-op updater from
     * ofKey or ofKeyValue, this option does not affect the disk cache key.
     */
    public void updateDigest(T key, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), key, messageDigest);
    }
}
