package player.seek;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * A {@link SeekMap} that also maps a byte position in the stream back to a playback time.
 */
interface PositionSeeker extends SeekMap {

    /**
     * Returns the time in microseconds of the given byte position in the stream.
     */
    long convert(long position);

    /**
     * Returns the byte position where the audio data ends, or -1 if it is not known.
     */
    long getDataEndPosition();
}
