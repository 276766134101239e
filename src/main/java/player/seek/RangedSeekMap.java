/*
 * Constant-bitrate seek map for an MPEG audio stream, taking the bitrate and frame size from a
 * parsed frame header.
 */
package player.seek;

import com.google.android.exoplayer2.audio.MpegAudioUtil;

import com.google.android.exoplayer2.extractor.ConstantBitrateSeekMap;

/**
 * Passes convert through to getTimeUsAtPosition. The data end position is always reported as -1.
 */
final class RangedSeekMap extends ConstantBitrateSeekMap implements PositionSeeker {
    public RangedSeekMap(long contentFirstFrameLocationMinusHeaderLength, long dataStartPosition,
                         MpegAudioUtil.Header unindexedStreamSeekMap, boolean isDemuxingWav) {
        // The header supplies bitrate and frameSize. The first argument, the data start and the
        // flag go to ConstantBitrateSeekMap unchanged.
        super(contentFirstFrameLocationMinusHeaderLength, dataStartPosition,
                unindexedStreamSeekMap.bitrate, unindexedStreamSeekMap.frameSize, isDemuxingWav);
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }

    @Override
    public long convert(long t) {
        return getTimeUsAtPosition(t);
    }
}
