/*
 * File and connection helpers: readFileText takes a shared lock, reads the whole file through
 * readBytes and decodes it as UTF-8. writeText encodes to UTF-8 and hands off to writeBytes, which
 * writes under an exclusive lock. Every failure inside the readers and writers is rethrown as an
 * IOException wrapping the cause, while closeQuietly and disconnectQuietly swallow errors during
 * cleanup.
 */
package cn.m4399.analy;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class FileIoUtils {
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }

        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }

        try {
            connection.disconnect();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads with positional reads from offset 0 and doubles the buffer each time it fills; for
     * example, a 250-byte file grows the buffer from 100 to 200 to 400 bytes. Positional reads
     * leave the channel's own position unchanged.
     */
    public static byte[] readBytes(FileChannel channel) throws IOException {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            ByteBuffer buf = ByteBuffer.allocate(100);
            int size = 0;
            int len = 0;
            while ((len = channel.read(buf, size)) > 0) {
                size += len;
                // Flipping and then putting copies the filled bytes into the larger buffer and
                // leaves its position after them, so the next read appends.
                if (!buf.hasRemaining()) {
                    ByteBuffer bigger = ByteBuffer.allocate(buf.capacity() * 2);
                    buf.flip();
                    bigger.put(buf);
                    buf = bigger;
                }
            }

            // Content shorter than four bytes, including an empty file, is returned as it is; only
            // content of four or more bytes whose first four are all zero is rejected.
            byte[] bytes = buf.array();
            // avoid bytes array: [0, 0, 0, 0]
            if (size < 4 || (bytes[0] & 0xff) != 0 || (bytes[1] & 0xff) != 0
                    || (bytes[2] & 0xff) != 0 || (bytes[3] & 0xff) != 0) {
                bos.write(bytes, 0, size);
                return bos.toByteArray();
            } else {
                throw new IOException("read bytes not utf-8");
            }
        } catch (Exception e) {
            // This also wraps the IOException thrown just above, so callers get an IOException
            // whose cause is the original exception.
            throw new IOException(e);
        } finally {
            closeQuietly(bos);
        }
    }

    public static String readFileText(File file) throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("not exist");
        }

        FileInputStream fis = null;
        FileChannel channel = null;
        FileLock fileLock = null;

        try {
            fis = new FileInputStream(file);
            channel = fis.getChannel();
            // Shared lock on the region that starts at 0 with size 63; it overlaps the whole-file
            // exclusive lock taken by writeBytes, so a reader and a writer never hold their locks
            // at the same time.
            fileLock = channel.lock(0L, 63L, true);
            byte[] data = readBytes(channel);
            return new String(data, "utf-8");
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (fileLock != null) {
                fileLock.release();
            }
            if (channel != null) {
                channel.close();
            }
            closeQuietly(fis);
        }
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        if (file == null || bytes == null) {
            throw new IOException("file or bytes empty");
        }

        FileOutputStream fos = null;
        FileChannel channel = null;
        FileLock fileLock = null;

        try {
            // Opening the stream truncates any existing content, so the file is replaced, not
            // appended to.
            fos = new FileOutputStream(file);
            channel = fos.getChannel();
            fileLock = channel.lock();
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            while (buffer.hasRemaining()) {
                // 每次写入 position 与 limit 之间的剩余字节，直到全部写完
                channel.write(buffer);
            }
            fos.flush();
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (fileLock != null) {
                fileLock.release();
            }
            if (channel != null) {
                channel.close();
            }
            closeQuietly(fos);
        }
    }

    public static void writeText(File file, String contents) throws Exception {
        // Null or empty text is refused with an IOException, so this never writes an empty file,
        // although writeBytes itself accepts an empty array.
        if (file == null || StringUtils.isEmpty(contents)) {
            throw new IOException("file or bytes empty");
        }
        writeBytes(file, contents.getBytes("utf-8"));
    }
}
