package app.resource;

import android.content.Context;

import option.m_2;

import h2.v_2;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements m_2<T> {

    /**
     * One shared instance serves every T, because it keeps no state of its own.
     */
    private static final m_2<?> INSTANCE = new UnitTransformation<>();

    private UnitTransformation() {}

    public static <T> UnitTransformation<T> getInstance() {
        return (UnitTransformation<T>) INSTANCE;
    }

    @Override
    public v_2<T> transform(Context context,
                            v_2<T> resource,
                            int outWidth,
                            int outHeight) {
        // Returns the same resource unchanged, so outWidth and outHeight have no effect.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
