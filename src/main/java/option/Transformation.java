package option;

import android.content.Context;

import h2.v_2;

/**
 * 变换并返回变换后的资源
 */
public interface Transformation<T> extends Key {

    /**
     * An implementation may return the input resource itself. MultiTransformation relies on equals
     * to avoid releasing it.
     */
    v_2<T> transform(Context context, v_2<T> resource, int outWidth, int outHeight);
}
