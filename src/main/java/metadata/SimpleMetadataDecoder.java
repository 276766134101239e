package metadata;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;

/**
 * A {@link MetadataDecoder} that passes the backing data of the input buffer to
 * {@link #decodeBuffer}.
 */
public abstract class SimpleMetadataDecoder implements MetadataDecoder {

  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer) {
    ByteBuffer inputBufferData = Assertions.checkNotNull(inputBuffer.data);
    // Subclasses may read buffer.array() starting at index 0, so the data must be array-backed,
    // with position and array offset both 0.
    Assertions.checkArgument(
        inputBufferData.position() == 0
            && inputBufferData.hasArray()
            && inputBufferData.arrayOffset() == 0);
    // Decode-only samples return null without decoding, so the renderer outputs nothing for them.
    return inputBuffer.isDecodeOnly() ? null : decodeBuffer(inputBuffer, inputBufferData);
  }

  /**
   * Decodes metadata from {@code buffer}.
   *
   * @param inputBuffer The input buffer holding the sample.
   * @param buffer The buffer to decode. {@code buffer.arrayOffset()} is 0.
   * @return The decoded metadata, or null.
   */
  protected abstract Metadata decodeBuffer(MetadataInputBuffer inputBuffer, ByteBuffer buffer);

}
