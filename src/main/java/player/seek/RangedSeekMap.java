package player.seek;

import b9.f0_2;

import f9.e_2;

/**
 * Passes convert through to b. The duration is always reported as -1.
 */
final class RangedSeekMap extends e_2 implements PositionSeeker {
    public RangedSeekMap(long contentFirstFrameLocationMinusHeaderLength, long dataStartPosition,
                         f0_2.a_2 unindexedStreamSeekMap, boolean isDemuxingWav) {
        super(contentFirstFrameLocationMinusHeaderLength, dataStartPosition,
                unindexedStreamSeekMap.f, unindexedStreamSeekMap.c, isDemuxingWav);
    }

    @Override
    public long getDurationUs() {
        return -1L;
    }

    @Override
    public long convert(long t) {
        return b(t);
    }
}
