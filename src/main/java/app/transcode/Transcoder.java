package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import option.Options;

/**
 * Turns a decoded resource of one type into a resource of another, such as a drawable into bytes.
 *
 * @param <Z> the type of the decoded resource
 * @param <R> the type of the result
 */
public interface Transcoder<Z, R> {

    /**
     * Null when this transcoder cannot handle the given resource.
     */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
