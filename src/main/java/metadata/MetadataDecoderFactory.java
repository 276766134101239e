package metadata;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import app.codec.ByteBufferDecoder;
import lannerel.TrackListParser;

/** Picks a {@link MetadataDecoder} for a format. */
public interface MetadataDecoderFactory {

  /** Returns whether the factory can create a decoder for the format. */
  boolean supportsFormat(Format format);

  /**
   * Creates a decoder for the format.
   *
   * @throws IllegalArgumentException If the format is not supported.
   */
  MetadataDecoder createDecoder(Format format);

  /**
   * Knows the decoders this package has: event messages ({@link ByteBufferDecoder}) and
   * application information tables ({@link TrackListParser}).
   */
  MetadataDecoderFactory DEFAULT =
      new MetadataDecoderFactory() {

        @Override
        public boolean supportsFormat(Format format) {
          String mimeType = format.sampleMimeType;
          return MimeTypes.APPLICATION_EMSG.equals(mimeType)
              || MimeTypes.APPLICATION_AIT.equals(mimeType);
        }

        @Override
        public MetadataDecoder createDecoder(Format format) {
          String mimeType = format.sampleMimeType;
          if (MimeTypes.APPLICATION_EMSG.equals(mimeType)) {
            return new ByteBufferDecoder();
          }
          if (MimeTypes.APPLICATION_AIT.equals(mimeType)) {
            return new TrackListParser();
          }
          throw new IllegalArgumentException(
              "Attempted to create decoder for unsupported MIME type: " + mimeType);
        }
      };
}
