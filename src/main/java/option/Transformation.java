/*
 * Keyed resource transform toward a target width and height.
 */
package option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * 变换并返回变换后的资源
 */
public interface Transformation<T> extends Key {

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
