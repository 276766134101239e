package player.seek;

import f9.y_2;
import f9.z_2;

import ra.m0_2;
import ra.t_2;

/**
 * Seek table built from segments. It starts with time 0 at initialByteOffset, so every lookup has
 * at least one entry.
 */
final class SegmentSeekMap implements PositionSeeker {
    private long lastPosition;
    private final long durationUs;
    private final t_2 timesUs;
    private final t_2 bytePositions;

    public SegmentSeekMap(long lastPosition, long initialByteOffset, long durationUs) {
        this.lastPosition = lastPosition;
        this.durationUs = durationUs;
        timesUs = new t_2();
        bytePositions = new t_2();
        timesUs.a(0L);
        bytePositions.a(initialByteOffset);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long convert(long position) {
        int segmentIndex = m0_2.g(bytePositions, position, true, true);
        return timesUs.b(segmentIndex);
    }

    @Override
    public y_2.a_2 h(long timeUs) {
        int segmentIndex = m0_2.g(timesUs, timeUs, true, true);
        z_2 segmentStartPoint = new z_2(timesUs.b(segmentIndex), bytePositions.b(segmentIndex));
        // An exact hit or the last segment gives a single seek point. Otherwise the point pairs
        // this segment's start with the next segment's start.
        if (segmentStartPoint.a == timeUs || segmentIndex == timesUs.c() - 1) {
            return new y_2.a_2(segmentStartPoint);
        } else {
            z_2 segmentEndPoint = new z_2(
                    timesUs.b(segmentIndex + 1), bytePositions.b(segmentIndex + 1));
            return new y_2.a_2(segmentStartPoint, segmentEndPoint);
        }
    }

    public boolean isNearEnd(long timeUs) {
        // Measured from the last recorded segment time. An earlier time gives a negative
        // difference and also counts as near.
        final long segmentTimeDiff = timeUs - timesUs.b(timesUs.c() - 1);
        // 100000 µs: with the last segment at 2000000, a segment at 2050000 is dropped and one at
        // 2100000 is kept.
        long END_AREA_HAPPENSECONDS = 100000;
        return segmentTimeDiff < END_AREA_HAPPENSECONDS;
    }

    @Override
    public boolean d() {
        return true;
    }

    void setPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void addSegment(long timeUs, long bytePos) {
        if (isNearEnd(timeUs)) {
            return;
        }
        // Both lists are always appended together, so an index means the same segment in each.
        timesUs.a(timeUs);
        bytePositions.a(bytePos);
    }

    @Override
    public long i() {
        return lastPosition;
    }
}
