package app.cache.key;

import option.Key;

import java.security.MessageDigest;

/**
 * A simple {@link Key} implementation can used to insert a value into the key 'space' but has no
 * inherent value.
 */
public final class EmptySignature implements Key {
    /**
     * Stateless singleton with a private constructor, so identity equality from Object is enough
     * to compare keys.
     */
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    /**
     * Returns a singleton instance of this class.
     *
     * @return the singleton instance
     */
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

    /**
     * Contributes no bytes, so this key never changes the resulting digest.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
