/*
 * ByteArrayOutputStream whose backing array comes from a ByteArrayPool and goes back to it when it
 * is replaced, closed or finalized. Each write first ensures capacity, growing to twice the needed
 * size, then uses the base class copy.
 */
package cn.m4399.analy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // The initial request is at least 256 bytes.
        buf = pool.obtain(Math.max(size, 256));
    }

    public final void ensureCapacity(int appended) {
        int needed = count + appended;
        int cap = buf.length;
        if (needed <= cap) {
            return;
        }

        // Example: with count 200 in a 256-byte buffer, writing 100 bytes needs 300, so a 600-byte
        // array is requested; the old array is recycled after its bytes are copied.
        byte[] tmp = pool.obtain(needed * 2);
        System.arraycopy(buf, 0, tmp, 0, count);
        pool.recycle(buf);
        buf = tmp;
    }

    @Override
    public void close() throws IOException {
        pool.recycle(buf);
        buf = null;
        super.close();
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public void finalize() {
        // important: recycle buffer if happen to GC this object.
        pool.recycle(buf);
    }
}
