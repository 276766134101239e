/*
 * Turns a bitmap resource into a drawable resource by wrapping it lazily with the stored
 * Resources. The options are not used. The constructor rejects null Resources through Glide's
 * checkNotNull, so a transcoder always has Resources to build the drawable with.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import option.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public class BitmapDrawableTranscoder implements Transcoder<Bitmap, BitmapDrawable> {

    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
                                              @NonNull Options options) {
        // The drawable is created lazily on first get, so transcoding itself does not allocate it.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
