package metadata;

import com.google.android.exoplayer2.metadata.Metadata;

/** Decodes metadata from the sample held in a {@link MetadataInputBuffer}. */
public interface MetadataDecoder {

  /**
   * Decodes a {@link Metadata} element from the buffer.
   *
   * @param inputBuffer The input buffer to decode.
   * @return The decoded metadata, or null if the sample gave none.
   */
  Metadata decode(MetadataInputBuffer inputBuffer);
}
