/*
 * Models an HTTP request body as a content type plus a writer onto a DataOutputStream; ofText and
 * ofBytes wrap a fixed byte array. ofText converts text with the platform default charset through
 * String.getBytes().
 */
package cn.m4399.analy;

import java.io.DataOutputStream;
import java.io.IOException;

public abstract class RequestBody {
    public static RequestBody ofText(final String contentType, String text) {
        return ofBytes(contentType, text.getBytes());
    }

    public static RequestBody ofBytes(final String contentType, final byte[] bytes) {
        return new RequestBody() {
            @Override
            public void writeTo(DataOutputStream outputStream) {
                writeBytes(outputStream);
            }

            @Override
            public String getContentType() {
                return contentType;
            }

            // Returns the byte count, or -1 when writing fails, and writes nothing for a null
            // stream; writeTo discards this value, so a write error only shows as a printed stack
            // trace.
            private long writeBytes(DataOutputStream out) {
                long len = bytes.length;

                if (out != null) {
                    try {
                        out.write(bytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                        len = -1;
                    }
                }

                return len;
            }
        };
    }

    public abstract String getContentType();

    public abstract void writeTo(DataOutputStream outputStream);
}
