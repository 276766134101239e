/*
 * Turns an `HttpURLConnection` response into a body that can be read as bytes or as UTF-8 text. If
 * the normal input stream throws an `IOException`, as `HttpURLConnection` does for error statuses,
 * the error stream is read instead. `close` disconnects the connection.
 */
package cn.m4399.analy;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Objects;

public abstract class HttpResponseBody implements Closeable {

    /**
     * `getErrorStream` can return null when there is no error body; `readBytes` turns that null
     * into an empty array.
     */
    public static InputStream getStreamOrError(HttpURLConnection connection) {
        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            inputStream = connection.getErrorStream();
        }

        return inputStream;
    }

    public static InputStream getResponseStream(HttpURLConnection connection) {
        return getStreamOrError(connection);
    }

    public static HttpResponseBody fromConnection(final HttpURLConnection connection, String content, long length) {

        // Only `connection` is checked for null. `content` and `length` are not read by the
        // returned body.
        Objects.requireNonNull(connection, "stream == null");

        return new HttpResponseBody() {
            @Override
            public String readString() {
                try {
                    // UTF-8 is a charset every JVM must support, so in practice this decodes the
                    // bytes and the `""` fallback is not reached.
                    return new String(readBytes(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return "";
            }

            public byte[] readBytes() {
                // Each call opens the response stream again. A missing stream gives an empty
                // body; an IOException while reading is rethrown as an unchecked exception.
                InputStream in = openStream();
                if (in == null) {
                    return new byte[0];
                }
                BufferedInputStream stream = new BufferedInputStream(in);
                ByteArrayOutputStream array = new ByteArrayOutputStream();
                try {
                    // Reads one byte at a time through the buffered wrapper until -1 (end of
                    // stream).
                    for (int b = stream.read(); b != -1; b = stream.read()) {
                        array.write((byte) b);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                return array.toByteArray();
            }

            public InputStream openStream() {
                return getResponseStream(connection);
            }

            @Override
            public void close() throws IOException {
                // Releases the connection; a later read would have to reopen the stream.
                connection.disconnect();
            }
        };
    }

    public abstract String readString();
}
