package player.seek;

import android.util.Pair;

import f9.y_2;
import f9.z_2;

import ra.m0_2;

import w9.k_2;

final class TableSeekMap implements PositionSeeker {
    private final long[] timesUs;
    private final long[] bytePositions;
    private final long durationUs;

    private TableSeekMap(long[] timesUs, long[] bytePositions, long durationUs) {
        this.timesUs = timesUs;
        this.bytePositions = bytePositions;
        // -9223372036854775807L means no duration was given; fall back to the last table entry
        this.durationUs =
                durationUs == -9223372036854775807L ? m0_2.r0(bytePositions[bytePositions.length - 1]) : durationUs;
    }

    /**
     * Builds cumulative tables, with entry 0 as the start. With start 100, c=10, e=[5,7], the
     * times are 100, 115, 132. With d=2, f=[3,4], the bytes are 0, 5, 11.
     */
    public static TableSeekMap create(
            long durationUs, k_2 chunkIndex, long startOffsetUs) {
        int chunkCount = chunkIndex.e.length;
        int seekPointCount = chunkCount + 1;
        long[] timesUs = new long[seekPointCount];
        long[] bytePositions = new long[seekPointCount];
        timesUs[0] = durationUs;
        bytePositions[0] = 0;
        for (int i = 1; i <= chunkCount; i++) {
            durationUs += chunkIndex.c + chunkIndex.e[i - 1];
            bytePositions[i] = bytePositions[i - 1] + (chunkIndex.d + chunkIndex.f[i - 1]);
            timesUs[i] = durationUs;
        }
        return new TableSeekMap(timesUs, bytePositions, startOffsetUs);
    }

    /**
     * A key beyond the last entry returns that entry unchanged. Equal neighbouring keys give
     * progress 0, which avoids dividing by zero.
     */
    private static Pair<Long, Long> interpolate(
            long timeUs, long[] timesUs, long[] positions) {
        int prevIndex = m0_2.i(timesUs, timeUs, true, true);
        long prevTimeUs = timesUs[prevIndex];
        long prevPosition = positions[prevIndex];
        int nextIndex = prevIndex + 1;
        if (nextIndex == timesUs.length) {
            return Pair.create(prevTimeUs, prevPosition);
        } else {
            long nextTimeUs = timesUs[nextIndex];
            long nextPosition = positions[nextIndex];
            double progress =
                    nextTimeUs == prevTimeUs
                            ? 0.0
                            : ((double) timeUs - prevTimeUs) / (nextTimeUs - prevTimeUs);
            // With the previous point (100, 0), the next point (200, 1000) and key 150, progress
            // is 0.5 and the result is 500.
            long interpolatedPosition =
                    prevPosition + (long) (progress * (nextPosition - prevPosition));
            return Pair.create(timeUs, interpolatedPosition);
        }
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public long i() {
        return durationUs;
    }

    @Override
    public long getDurationUs() {
        // Always -1, independent of the durationUs field.
        return -1L;
    }

    @Override
    public long convert(long position) {
        return m0_2.r0(interpolate(position, timesUs, bytePositions).second);
    }

    @Override
    public y_2.a_2 h(long timeUs) {
        // The time is first clamped to the range 0 to durationUs.
        Pair<Long, Long> timeUsAndPosition =
                interpolate(
                        m0_2.N0(m0_2.q(timeUs, 0L, durationUs)),
                        bytePositions,
                        timesUs);
        return new y_2.a_2(new z_2(m0_2.r0(timeUsAndPosition.first), timeUsAndPosition.second));
    }
}
