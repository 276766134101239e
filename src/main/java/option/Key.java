package option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A interface for uniquely identifying objects.
 */
public interface Key {

    /**
     * This is the shared charset for turning key strings into digest bytes. Option.getKeyBytes
     * uses it.
     */
    Charset charset=Charset.forName("UTF-8");
    /**
     * Adds all uniquely identifying information to the given digest.
     */
    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
