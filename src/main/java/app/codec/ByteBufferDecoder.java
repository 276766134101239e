package app.codec;

import java.nio.ByteBuffer;
import java.util.Arrays;

import metadata.BufferDecoder;
import metadata.DecodedMetadata;
import metadata.DecoderInput;

import util.Assertions;
import util.ByteReader;

public final class ByteBufferDecoder extends BufferDecoder {

    /**
     * Fields are read in a fixed order. A null string fails the assertion, and the payload runs
     * from the current position to the limit, so it may be empty.
     */
    public MessageEntry decodeRecord(ByteReader buffer) {
        // Two strings, two longs, then the remaining bytes as payload.
        return new MessageEntry(
                Assertions.checkNotNull(buffer.readNullTerminatedString()),
                Assertions.checkNotNull(buffer.readNullTerminatedString()),
                buffer.readLong(),
                buffer.readLong(),
                Arrays.copyOfRange(buffer.getData(), buffer.getPosition(), buffer.limit()));
    }

    @Override
    protected DecodedMetadata decodeBuffer(DecoderInput input, ByteBuffer outputBuffer) {
        // Needs an array-backed buffer, since array() throws otherwise. Reading starts at index 0
        // and ignores the buffer's position.
        return new DecodedMetadata(decodeRecord(new ByteReader(outputBuffer.array(), outputBuffer.limit())));
    }
}
