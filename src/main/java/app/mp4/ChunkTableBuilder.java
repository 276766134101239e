/*
 * Splits each chunk of fixed-size frames into clusters of at most 8 KiB and builds parallel tables
 * with one entry per cluster: offset, size, start time and sync flag. A first pass counts clusters
 * to size the arrays. A second pass fills them in chunk order, carrying one running timestamp
 * across all chunks.
 */
package app.mp4;

import com.google.android.exoplayer2.util.Util;

final class ChunkTableBuilder {
  public static final class ChunkTable {
    public final long[] offsets;
    public final int[] sizes;
    public final int maxSize;
    public final long[] times;
    public final int[] syncFlags;
    public final long durationUs;

    private ChunkTable(
        long[] offsets,
        int[] sizes,
        int maxSize,
        long[] times,
        int[] syncFlags,
        long durationUs) {
      this.offsets = offsets;
      this.sizes = sizes;
      this.maxSize = maxSize;
      this.times = times;
      this.syncFlags = syncFlags;
      this.durationUs = durationUs;
    }
  }

  private static final int CLUSTER_MAX_SIZE_BYTES = 8 * 1024;

  public static ChunkTable buildChunkTable(
      int frameSizeBytes,
      long[] chunkOffsets,
      int[] chunkSampleCounts,
      long frameDurationUs) {

    // frameSizeBytes must be from 1 to 8192: zero throws ArithmeticException here, and anything
    // larger gives zero frames per cluster, which makes ceilDivide below divide by zero.
    int clusterFrameCount = CLUSTER_MAX_SIZE_BYTES / frameSizeBytes;

    int totalClusterCount = 0;
    for (int sampleCount : chunkSampleCounts) {
      totalClusterCount += Util.ceilDivide(sampleCount, clusterFrameCount);
    }

    long[] offsets = new long[totalClusterCount];
    int[] sizes = new int[totalClusterCount];
    int maxSize = 0;
    long[] timestamps = new long[totalClusterCount];
    int[] syncFlags = new int[totalClusterCount];
    long timestampUs = 0;

    int remainingFrameCount;
    int clusterIndex = 0;
    long currentOffset;
    // chunkOffsets needs at least as many entries as chunkSampleCounts; a chunk with zero samples
    // adds no clusters.
    for (int chunkIndex = 0; chunkIndex < chunkSampleCounts.length; chunkIndex++) {
      remainingFrameCount = chunkSampleCounts[chunkIndex];
      currentOffset = chunkOffsets[chunkIndex];

      while (remainingFrameCount > 0) {
        // Example: frameSizeBytes 4 gives 2048 frames per cluster, so a 5000-frame chunk at 20 us
        // per frame becomes clusters of 2048, 2048 and 904 frames, sized 8192, 8192 and 3616
        // bytes, at offsets base, base+8192 and base+16384, with times 0, 40960 and 81920.
        int currentClusterFrameCount = Math.min(clusterFrameCount, remainingFrameCount);

        offsets[clusterIndex] = currentOffset;
        sizes[clusterIndex] = frameSizeBytes * currentClusterFrameCount;
        maxSize = Math.max(maxSize, sizes[clusterIndex]);

        timestamps[clusterIndex] = timestampUs;
        // Every cluster is marked as a sync point.
        syncFlags[clusterIndex] = 1;

        currentOffset += sizes[clusterIndex];
        timestampUs += (frameDurationUs * currentClusterFrameCount);
        remainingFrameCount -= currentClusterFrameCount;
        clusterIndex++;
      }
    }

    // The final running timestamp is the total duration, total frames times frameDurationUs;
    // 100000 us in the 5000-frame example.
    return new ChunkTable(
        offsets,
        sizes,
        maxSize,
        timestamps,
        syncFlags,
        timestampUs);
  }

}
