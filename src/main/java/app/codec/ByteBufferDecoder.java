/*
 * Decodes a metadata buffer into one MessageEntry by reading the output buffer's backing array, up
 * to its limit, as two null-terminated strings, two longs and a trailing payload. That entry is
 * returned as the only entry of a new Metadata.
 */
package app.codec;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import metadata.MetadataInputBuffer;
import metadata.SimpleMetadataDecoder;

public final class ByteBufferDecoder extends SimpleMetadataDecoder {

    /**
     * Reads fields in order from the current position. The payload is a copy of whatever follows
     * the second long, up to the limit, so it is empty when nothing follows. A null string fails
     * the checkNotNull with a NullPointerException.
     */
    public MessageEntry decodeRecord(ParsableByteArray buffer) {
        // Two strings, two longs, then the remaining bytes as payload.
        return new MessageEntry(
                Assertions.checkNotNull(buffer.readNullTerminatedString()),
                Assertions.checkNotNull(buffer.readNullTerminatedString()),
                buffer.readLong(),
                buffer.readLong(),
                Arrays.copyOfRange(buffer.getData(), buffer.getPosition(), buffer.limit()));
    }

    @Override
    protected Metadata decodeBuffer(MetadataInputBuffer input, ByteBuffer outputBuffer) {
        // Needs an array-backed buffer, because array() is read from index 0 up to limit().
        return new Metadata(decodeRecord(new ParsableByteArray(outputBuffer.array(), outputBuffer.limit())));
    }
}
