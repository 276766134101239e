package metadata;

import decoder.DecoderInputBuffer;

/** A {@link DecoderInputBuffer} for {@link MetadataDecoder} input. */
public final class MetadataInputBuffer extends DecoderInputBuffer {

  /**
   * MetadataRenderer sets this to the current format's subsampleOffsetUs before each decode.
   */
  public long timeUs;

  public MetadataInputBuffer() {
    super(1);
  }
}
