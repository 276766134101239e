package media.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/** Reads variable-length integers that follows the specification of the Matroska format. */
/* package */ final class VarintReader {

  /**
   * The position of the leading set bit of the first byte denotes the varint length. The mask
   * corresponding to a varint length of 1 is 0x80. For a length of 2 it is 0x40, and so on.
   */
  private static final long[] masks =
      new long[] {
        0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L,
      };

  private final byte[] buffer = new byte[8];
  /**
   * state is 1 once the length byte is read. A call that throws while reading the remaining bytes
   * resumes without rereading that byte.
   */
  private int state;
  private int length;

  /**
   * Reads a single varint from the given {@code ExtractorInput}.
   *
   * @param input Input from which to read.
   * @param allowEndOfStream Whether to allow end of stream before the first byte is read. If
   *     {@code true}, {@code -1} is returned when no bytes can be read.
   * @param removeMarkerBit If {@code true}, the varint marker bit is removed from the returned
   *     value. Regardless of this parameter, {@link #getLength()} will return the length
   *     including the marker bit.
   * @param maximumAllowedLength Specifies the maximum allowed length to read.
   * @return The read varint if it was within the allowable range, {@code -2} if the length
   *     exceeds {@code maximumAllowedLength}, or {@code -1} if no bytes could be read.
   * @throws IOException If a problem occurred reading from the input.
   */
  public long readVarint(
      ExtractorInput input, boolean allowEndOfStream, boolean removeMarkerBit, int maximumAllowedLength)
      throws IOException {
    if (state == 0) {
      // Read the initial length byte.
      if (!input.readFully(buffer, /* offset= */ 0, /* length= */ 1, allowEndOfStream)) {
        return -1;
      }
      length = getLengthFromMask(buffer[0] & 0xFF);
      if (length == -1) {
        // A zero first byte has no marker bit, so no length can be derived.
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }
    // State is cleared but the remaining bytes stay unread. getLength() still reports the rejected
    // length.
    if (length > maximumAllowedLength) {
      state = 0;
      return -2L;
    }
    if (length != 1) {
      // Read the remaining length-1 bytes.
      input.readFully(buffer, /* offset= */ 1, /* length= */ length - 1);
    }
    state = 0;
    return decodeValue(buffer, length, removeMarkerBit);
  }

  /** Returns the length in bytes of the last varint read. */
  public int getLength() {
    return length;
  }

  public void reset() {
    // This drops any half-read varint, so the next read starts at a length byte.
    state = 0;
    length = 0;
  }

  /** Returns the decoded value using the provided length. */
  public static long decodeValue(byte[] buffer, int length, boolean removeMarkerBit) {
    // For example, bytes 0x40 0x7F with length 2 decode to 0x407F with the marker, or 0x7F = 127
    // without it.
    long value = buffer[0] & 0xFF;
    if (removeMarkerBit) {
      // length must be 1 to 8 because the masks index is length - 1.
      value &= ~masks[length - 1];
    }
    for (int i = 1; i < length; i++) {
      value <<= 8;
      value |= buffer[i] & 0xFF;
    }
    return value;
  }

  /**
   * Returns the corresponding length given the first byte of the varint, or -1 if no length mask
   * matches the first byte.
   */
  public static int getLengthFromMask(int byteValue) {
    // The highest set bit decides the length. For example, 0x1A first matches 0x10 at index 3,
    // giving length 4.
    for (int i = 0; i < masks.length; i++) {
      if ((byteValue & masks[i]) != 0) {
        return i + 1;
      }
    }
    return -1;
  }
}
