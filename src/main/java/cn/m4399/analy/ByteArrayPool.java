package cn.m4399.analy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Pool of reusable byte arrays. */
public class ByteArrayPool {
  /** List of all buffers in this pool in insertion order. */
  public final List<byte[]> insertionOrder = new ArrayList<>();

  /** List of all buffers in this pool, sorted in size order. */
  public final List<byte[]> sortedBuffers = new ArrayList<>(64);

  /** Current total size of all buffers, in bytes. */
  public int currentSize = 0;

  /** Size limit of the pool, in bytes. */
  public final int maxSize;

  /**
   * Given a desired buffer size, attempts to obtain a buffer of at least that size from the pool if
   * one is available.
   *
   * @param len The minimum desired size, in bytes.
   * @return A buffer of at least the requested size, or a newly allocated one if no such buffer was
   *     available.
   */
  public synchronized byte[] obtain(int len) {
    // sortedBuffers is kept in ascending length, so the first fit is the smallest buffer large
    // enough. For example, with {512, 1024, 4096}, obtain(600) returns the 1024-byte buffer, which
    // is longer than requested.
    for (int i = 0; i < sortedBuffers.size(); i++) {
      byte[] buf = sortedBuffers.get(i);
      if (buf.length >= len) {
        currentSize -= buf.length;
        sortedBuffers.remove(i);
        // Arrays use identity equality, so this removes this exact buffer.
        insertionOrder.remove(buf);
        return buf;
      }
    }
    return new byte[len];
  }

  /**
   * Returns a buffer to the pool if it is not larger than the size limit, then trims the pool.
   *
   * @param buf The buffer to return.
   */
  public synchronized void recycle(byte[] buf) {
    // Buffers larger than maxSize are never pooled.
    if (buf == null || buf.length > maxSize) {
      return;
    }
    insertionOrder.add(buf);
    // With equal lengths, binarySearch may return any of the equal positions. Inserting there
    // still keeps ascending order.
    int pos = Collections.binarySearch(sortedBuffers, buf, SIZE_COMPARATOR);
    if (pos < 0) {
      pos = -pos - 1;
    }
    sortedBuffers.add(pos, buf);
    currentSize += buf.length;
    trim();
  }

  public static final Comparator<byte[]> SIZE_COMPARATOR = new Comparator<byte[]>() {
    @Override
    public int compare(byte[] lhs, byte[] rhs) {
      // Lengths are never negative, so this subtraction cannot overflow.
      return lhs.length - rhs.length;
    }
  };

  /**
   * Creates a new ByteArrayPool.
   *
   * @param maxSize Size limit of the pool in bytes
   */
  public ByteArrayPool(int maxSize) {
    this.maxSize = maxSize;
  }

  /** Removes elements until the pool's current size is within bounds. */
  public final synchronized void trim() {
    // Eviction goes by oldest insertion, not by size. For example, with maxSize 4096, holding 3000
    // bytes and recycling 2000 gives 5000, so the 3000-byte buffer is dropped.
    while (currentSize > maxSize) {
      byte[] buf = insertionOrder.remove(0);
      sortedBuffers.remove(buf);
      currentSize -= buf.length;
    }
  }
}
