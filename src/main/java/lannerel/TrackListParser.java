/*
 * Turns metadata sections that begin with 't' into a Metadata list of TrackEntry items.
 * decodeBuffer checks the first byte and passes the whole buffer to parseTrackList. That method
 * reads the section length, skips the fixed header fields, and then walks each track entry's
 * descriptors to collect two title parts. A track is kept only when both parts are found, and null
 * is returned when no track qualifies.
 */
package lannerel;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import com.google.android.exoplayer2.metadata.Metadata;

import metadata.MetadataInputBuffer;
import metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.common.base.Charsets;

public final class TrackListParser extends SimpleMetadataDecoder {

  private static Metadata parseTrackList(ParsableBitArray payload) {
    payload.skipBits(12);
    // The bit array wraps the backing array from its start, so the 't' byte is among the first 12
    // skipped bits.
    int sectionLength = payload.readBits(12);
    // After 24 bits the byte position is 3, so a sectionLength of 40 gives a guard of 3 + 40 - 4 =
    // 39. The section's last 4 bytes are never read as entries.
    int entriesGuard = payload.getBytePosition() + sectionLength - 4;
    payload.skipBits(44);
    // Skips a variable-length field whose 12-bit length comes just before it.
    payload.skipBytes(payload.readBits(12));
    payload.skipBits(16);

    ArrayList entries = new ArrayList<>();
    while (payload.getBytePosition() < entriesGuard) {
      payload.skipBits(48);

      int trackNumber = payload.readBits(8);
      payload.skipBits(4);
      int trackEntryMuxSize = payload.readBits(12);
      int expectedPosition = payload.getBytePosition();
      // End of this track's descriptors, used both as the inner loop bound and to resync
      // afterwards.
      expectedPosition += trackEntryMuxSize;

      String titlePart1 = null;
      String titlePart2 = null;
      while (payload.getBytePosition() < expectedPosition) {
        int descriptorTag = payload.readBits(8);
        int descriptorLength = payload.readBits(8);
        int descriptorEndPosition = payload.getBytePosition() + descriptorLength;
        // Tag 0x02 with object id 0x03 supplies the first title part, and tag 0x15 supplies the
        // second.
        if (descriptorTag == 0x02) {
          int objectDescriptorId = payload.readBits(16);
          payload.skipBits(8);
          if (objectDescriptorId == 0x03) {
            // Each record holds a string followed by length-prefixed blocks that are skipped.
            while (payload.getBytePosition() < descriptorEndPosition) {
              // Each record overwrites titlePart1, so the last record in the descriptor wins.
              titlePart1 = payload.readBytesAsString(payload.readBits(8), Charsets.US_ASCII);
              int skipCount = payload.readBits(8);
              for (int i = 0; i < skipCount; i++) {
                payload.skipBytes(payload.readBits(8));
              }
            }
          }
        } else if (descriptorTag == 0x15) {
          titlePart2 = payload.readBytesAsString(descriptorLength, Charsets.US_ASCII);
        }
        // Jumps to the descriptor's end however much of it was read, so unknown tags and unread
        // bytes are skipped.
        payload.setPosition(descriptorEndPosition * 8);
      }

      // Resyncs to the entry's declared end even if the descriptors ran short or long.
      payload.setPosition(expectedPosition * 8);
      if (titlePart1 != null && titlePart2 != null) {
        entries.add(new TrackEntry(trackNumber, titlePart1 + titlePart2));
      }
    }
    return entries.isEmpty() ? null : new Metadata(entries);
  }

  @Override
  protected Metadata decodeBuffer(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    // Only sections whose first byte is 't' are parsed.
    if (buffer.get() != 't') {
      return null;
    }
    // The buffer limit bounds how many bytes the bit array may read.
    return parseTrackList(new ParsableBitArray(buffer.array(), buffer.limit()));
  }
}
