/*
 * A do-nothing Glide Transformation: one shared instance serves every resource type, hands each
 * resource back unchanged and adds nothing to the disk cache key.
 */
package app.resource;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements Transformation<T> {

    private static final Transformation<?> INSTANCE = new UnitTransformation<>();

    private UnitTransformation() {}

    public static <T> UnitTransformation<T> getInstance() {
        // The unchecked cast holds for any T because transform never reads or builds a value of T.
        return (UnitTransformation<T>) INSTANCE;
    }

    @Override
    public Resource<T> transform(Context context,
                            Resource<T> resource,
                            int outWidth,
                            int outHeight) {
        // The same resource object is returned, so no new resource is allocated and the input is
        // not recycled.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
