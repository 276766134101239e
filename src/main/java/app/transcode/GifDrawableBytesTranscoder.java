/*
 * Copies the GIF drawable's underlying source buffer into a new byte array and wraps it as a bytes
 * resource. The options are ignored, so the output is the raw GIF data rather than a re-encoded
 * image.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import option.Options;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

public class GifDrawableBytesTranscoder implements Transcoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        // The copy gives the bytes resource its own array, separate from the drawable's buffer.
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
