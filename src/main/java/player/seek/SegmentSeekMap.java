/*
 * Seek table built while a stream is read. Parallel lists of segment start times and byte
 * positions begin at time 0 and the initial offset, and grow through addSegment. convert maps a
 * byte position to its segment's start time. getSeekPoints maps a time to that segment's start
 * and, when the match is not exact, to the next segment's start.
 */
package player.seek;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import com.google.android.exoplayer2.util.LongArray;
import com.google.android.exoplayer2.util.Util;

final class SegmentSeekMap implements PositionSeeker {
    private long lastPosition;
    private final long durationUs;
    private final LongArray timesUs;
    private final LongArray bytePositions;

    public SegmentSeekMap(long lastPosition, long initialByteOffset, long durationUs) {
        this.lastPosition = lastPosition;
        this.durationUs = durationUs;
        timesUs = new LongArray();
        bytePositions = new LongArray();
        timesUs.add(0L);
        bytePositions.add(initialByteOffset);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long convert(long position) {
        // Floor search with stayInBounds. Example: bytes [100, 500, 900] with times [0, 2000000,
        // 4000000] map position 600 to 2000000, and position 50 clamps to index 0, giving time 0.
        int segmentIndex = Util.binarySearchFloor(bytePositions, position, true, true);
        return timesUs.get(segmentIndex);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        int segmentIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint segmentStartPoint = new SeekPoint(timesUs.get(segmentIndex), bytePositions.get(segmentIndex));
        // An exact match, or a time inside the last segment, has no following entry, so a single
        // point is returned.
        if (segmentStartPoint.timeUs == timeUs || segmentIndex == timesUs.size() - 1) {
            return new SeekMap.SeekPoints(segmentStartPoint);
        } else {
            SeekPoint segmentEndPoint = new SeekPoint(
                    timesUs.get(segmentIndex + 1), bytePositions.get(segmentIndex + 1));
            return new SeekMap.SeekPoints(segmentStartPoint, segmentEndPoint);
        }
    }

    public boolean isNearEnd(long timeUs) {
        final long segmentTimeDiff = timeUs - timesUs.get(timesUs.size() - 1);
        long END_AREA_HAPPENSECONDS = 100000;
        return segmentTimeDiff < END_AREA_HAPPENSECONDS;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    void setPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void addSegment(long timeUs, long bytePos) {
        // Only times at least 100000 µs past the last stored time are added. This also drops
        // earlier times, which keeps both lists ascending for the searches.
        if (isNearEnd(timeUs)) {
            return;
        }
        timesUs.add(timeUs);
        bytePositions.add(bytePos);
    }

    @Override
    public long getDataEndPosition() {
        return lastPosition;
    }
}
