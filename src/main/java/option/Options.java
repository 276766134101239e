/*
 * Maps Option keys to values and acts as a cache Key. Equality and hashing come from the map, and
 * updateDiskCacheKey feeds every entry through its Option's updater. get returns the stored value,
 * or the Option's default when none is set.
 */
package option;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    /**
     * This map caches its hash code, which suits repeated use as a cache-key part.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return this.values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateEntry(key, value, messageDigest);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T> void updateEntry(Option<T> key, Object value, MessageDigest messageDigest) {
        // The unchecked cast relies on set pairing each Option<T> with a T.
        key.updateDigest((T) value, messageDigest);
    }

    /**
     * @return 已设置的值，未设置该选项则返回其默认值
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        T v;

        // containsKey rather than a null check means an explicitly stored null is returned as null
        // instead of the default.
        v = values.containsKey(option)
                ? (T) values.get(option) : option.getValue();

        return v;
    }

    public void putAll(Options other) {
        // Entries already present with equal Option keys are overwritten by those from other.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    public <T> Options set(Option<T> option, T value) {
        // Options compare by key string, so setting any Option with the same key replaces the
        // earlier value.
        values.put(option, value);
        return this;
    }
}
