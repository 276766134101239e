package metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/** A {@link DecoderInputBuffer} for {@link MetadataDecoder} input. */
public final class MetadataInputBuffer extends DecoderInputBuffer {

  /**
   * MetadataRenderer sets this to the current format's subsampleOffsetUs before each decode.
   */
  public long subsampleOffsetUs;

  public MetadataInputBuffer() {
    super(1);
  }
}
