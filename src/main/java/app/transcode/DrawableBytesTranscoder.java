/*
 * Encodes a drawable resource to bytes by choosing a delegate from the drawable's runtime type. A
 * BitmapDrawable's bitmap is wrapped with the pool and passed to the bitmap encoder. A GifDrawable
 * resource is reinterpreted and passed to the GIF encoder. Any other drawable type gives null, so
 * callers must handle a missing result.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import option.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements Transcoder<Drawable, byte[]> {

    /**
     * Handed to BitmapResource so the extracted bitmap is tied to the pool when its resource is
     * recycled.
     */
    private final BitmapPool bitmapPool;
    private final Transcoder<Bitmap, byte[]> bitmapBytesTranscoder;
    private final Transcoder<GifDrawable, byte[]> gifBytesTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull Transcoder<Bitmap, byte[]> bitmapBytesTranscoder,
            @NonNull Transcoder<GifDrawable, byte[]> gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapBytesTranscoder = bitmapBytesTranscoder;
        this.gifBytesTranscoder = gifBytesTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode,
                                      @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // Only the bitmap is taken from the drawable, so the new resource wraps the same
            // bitmap the drawable already holds.
            return bitmapBytesTranscoder.transcode(BitmapResource.obtain(
                    ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifBytesTranscoder.transcode(asGifResource(toTranscode), options);
        }
        // Reached for drawables that are neither bitmap nor GIF, such as shapes or vectors.
        return null;
    }

    /**
     * The unchecked cast goes through Resource<?> and is sound only because transcode checked the
     * instance type first.
     */
    private static Resource<GifDrawable> asGifResource(@NonNull Resource<Drawable> toTranscode) {
        // Called only after the drawable was checked to be a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }
}
