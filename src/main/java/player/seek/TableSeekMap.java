/*
 * Seek map backed by two fixed parallel tables built from an ID3 MLLT frame. create accumulates
 * the frame's reference values and deviations into the tables. Lookups in either direction
 * interpolate linearly between neighbouring entries. The duration is fixed at construction, and
 * the data end position is reported as -1.
 */
package player.seek;

import android.util.Pair;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.metadata.id3.MlltFrame;

final class TableSeekMap implements PositionSeeker {
    private final long[] timesUs;
    private final long[] bytePositions;
    private final long durationUs;

    private TableSeekMap(long[] timesUs, long[] bytePositions, long durationUs) {
        this.timesUs = timesUs;
        this.bytePositions = bytePositions;
        // -9223372036854775807L means no duration was given; fall back to the last table entry
        this.durationUs =
                durationUs == -9223372036854775807L ? Util.msToUs(bytePositions[bytePositions.length - 1]) : durationUs;
    }

    /**
     * Builds cumulative tables, with entry 0 as the start. With start 100, bytesBetweenReference=10,
     * bytesDeviations=[5,7], the times are 100, 115, 132. With millisecondsBetweenReference=2,
     * millisecondsDeviations=[3,4], the bytes are 0, 5, 11.
     */
    public static TableSeekMap create(
            long durationUs, MlltFrame chunkIndex, long startOffsetUs) {
        // One seek point per deviation, plus the starting point at index 0.
        int chunkCount = chunkIndex.bytesDeviations.length;
        int seekPointCount = chunkCount + 1;
        long[] timesUs = new long[seekPointCount];
        long[] bytePositions = new long[seekPointCount];
        timesUs[0] = durationUs;
        bytePositions[0] = 0;
        for (int i = 1; i <= chunkCount; i++) {
            // From here on, durationUs serves as the running total for the first table.
            durationUs += chunkIndex.bytesBetweenReference + chunkIndex.bytesDeviations[i - 1];
            bytePositions[i] = bytePositions[i - 1] + (chunkIndex.millisecondsBetweenReference + chunkIndex.millisecondsDeviations[i - 1]);
            timesUs[i] = durationUs;
        }
        return new TableSeekMap(timesUs, bytePositions, startOffsetUs);
    }

    private static Pair<Long, Long> interpolate(
            long timeUs, long[] timesUs, long[] positions) {
        // Floor search clamped in bounds, so prevIndex is the last entry not above timeUs, or 0
        // when every entry is above it.
        int prevIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        long prevTimeUs = timesUs[prevIndex];
        long prevPosition = positions[prevIndex];
        int nextIndex = prevIndex + 1;
        // Past the last entry there is nothing to interpolate toward, so the last pair is returned
        // with its own time rather than the requested one.
        if (nextIndex == timesUs.length) {
            return Pair.create(prevTimeUs, prevPosition);
        } else {
            long nextTimeUs = timesUs[nextIndex];
            long nextPosition = positions[nextIndex];
            // Equal neighbouring times give a progress of 0, which avoids dividing by zero.
            // Example: times [0, 1000], positions [0, 500] and timeUs 250 give progress 0.25 and
            // position 125.
            double progress =
                    nextTimeUs == prevTimeUs
                            ? 0.0
                            : ((double) timeUs - prevTimeUs) / (nextTimeUs - prevTimeUs);
            long interpolatedPosition =
                    prevPosition + (long) (progress * (nextPosition - prevPosition));
            return Pair.create(timeUs, interpolatedPosition);
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }

    @Override
    public long convert(long position) {
        // Looks up position in timesUs and converts the interpolated value from the other table
        // from milliseconds to microseconds.
        return Util.msToUs(interpolate(position, timesUs, bytePositions).second);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // The time is clamped to 0 through durationUs and converted to milliseconds, then looked
        // up with the tables in the opposite order from convert. The pair's first value is
        // converted back to microseconds.
        Pair<Long, Long> timeUsAndPosition =
                interpolate(
                        Util.usToMs(Util.constrainValue(timeUs, 0L, durationUs)),
                        bytePositions,
                        timesUs);
        return new SeekMap.SeekPoints(new SeekPoint(Util.msToUs(timeUsAndPosition.first), timeUsAndPosition.second));
    }
}
