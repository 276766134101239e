package media.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** Looks for an EBML header in an {@link ExtractorInput}. */
/* package */ final class EbmlIdReader {

  private final ParsableByteArray scratch;
  private int position; // The number of bytes read, including any sync bytes.

  public EbmlIdReader() {
    scratch = new ParsableByteArray(8);
  }

  /**
   * Peeks the EBML header from {@code input}, searching for its ID within the first 1024 bytes,
   * or within the input length if that is known and smaller.
   *
   * @param input The {@link ExtractorInput} from which the header is read.
   * @return true if EBML header is found; false otherwise.
   */
  public boolean readEbmlHeader(ExtractorInput input) throws IOException {
    long inputLength = input.getLength();
    // The search window is 1024 bytes, or the whole input when its length is known and smaller. A
    // length of -1 means unknown.
    long headerSize = inputLength != -1 && inputLength <= 1024 ? inputLength : 1024;
    int headerSizeInt = (int) headerSize;
    input.peekFully(scratch.getData(), 0, 4);
    long tag = scratch.readUnsignedInt();
    // position counts every byte peeked, so after the loop it is the offset just past the ID.
    position = 4;
    while (tag != 0x1A45DFA3) {
      // EBML Header ID has not been found. Slide one byte.
      position++;
      if (position == headerSizeInt) {
        // Searched for the whole header, but not found.
        return false;
      }
      input.peekFully(scratch.getData(), 0, 1);

      tag = ((tag << 8) & 0xFFFFFF00L) | (scratch.getData()[0] & 0xFF);
    }
    // Found the EBML Header ID. Read the EBML Header size.
    long size = readVarintSize(input);
    long headerStart = position;
    // Long.MIN_VALUE marks a zero first byte. A header reaching the known input end is rejected.
    if (size == Long.MIN_VALUE || (inputLength != -1 && headerStart + size >= inputLength)) {
      // The length of the EBML Header has not been found or exceeded limit. Stop searching & exit.
      return false;
    }
    // Read the EBML header.
    while (position < headerStart + size) {
      // This reads the element ID with the size decoder, only to advance past it.
      long varintReadLength = readVarintSize(input);
      if (varintReadLength == Long.MIN_VALUE) {
        return false;
      }
      // Get the size of the following ID/variable pair.
      long skipSize = readVarintSize(input);
      // Rejects the zero-first-byte marker and any size that cannot be skipped with an int.
      if (skipSize < 0 || skipSize > Integer.MAX_VALUE) {
        return false;
      }
      if (skipSize != 0) {
        input.advancePeekPosition((int) skipSize);
        position += skipSize;
      }
    }
    // The element sizes must end exactly at the header end; overshooting means a malformed header.
    return position == headerStart + size;
  }

  /**
   * Peeks one varint, clears its length marker and adds its byte count to position. For example,
   * 0x42 0x86 has mask 0x40 and one extra byte, giving 0x286 = 646. A zero first byte returns
   * Long.MIN_VALUE.
   */
  private long readVarintSize(ExtractorInput input) throws IOException {
    input.peekFully(scratch.getData(), 0, 1);
    int firstByte = scratch.getData()[0] & 0xFF;
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }
    int mask = 0x80;
    int length = 0;
    while ((firstByte & mask) == 0) {
      mask >>= 1;
      length++;
    }
    firstByte &= ~mask;
    input.peekFully(scratch.getData(), 1, length);
    for (int i = 0; i < length; i++) {
      firstByte = (firstByte << 8) + (scratch.getData()[i + 1] & 0xFF);
    }
    position += length + 1;
    return firstByte;
  }
}
